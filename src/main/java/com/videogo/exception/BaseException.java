package com.videogo.exception;

/** A failed request, with its error code. */
public class BaseException extends Exception {
    private final int errorCode;

    /**
     * For hub requests this is an HTTP status or an ErrorHandler code such as 99991.
     */
    public BaseException(int errorCode) {
        super("error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
