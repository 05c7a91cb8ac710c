package com.videogo.device;

import java.util.Map;

/** The account's record of one device, as its device list gives it. */
public class DeviceInfoEx {
    public String deviceSerial;
    public String name;
    public boolean hub;
    public boolean shareable;
    /** Support flags by name, such as support_paging; a missing flag reads 0. */
    public Map<String, Integer> supports;

    public String getName() {
        return name;
    }

    public boolean isHub() {
        return hub;
    }

    public boolean isShareable() {
        return shareable;
    }

    /**
     * Both a null map and a missing key read 0. For example, {support_paging: 1} reads 1 for that
     * key and 0 for any other.
     */
    public int getSupportInt(String key) {
        Integer value = supports == null ? null : supports.get(key);
        return value == null ? 0 : value;
    }
}
