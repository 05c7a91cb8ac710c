package com.videogo.pre.http.bean.isapi.constant;

/** The wired network's status as the hub reports it. */
public enum InternetStatus {
    BREAK("break"),
    NORMAL("normal"),
    IPCONFLICT("ipConflict");

    private final String value;

    InternetStatus(String value) {
        this.value = value;
    }

    /** The status for the hub's value, or null when it is unknown. */
    public static InternetStatus getInternetStatus(String value) {
        for (InternetStatus status : values()) {
            // Exact, case-sensitive match: ipConflict matches but ipconflict does not. A null
            // value returns null.
            if (status.value.equals(value)) {
                return status;
            }
        }
        return null;
    }
}
