// Stand-in for the Tencent GDT ad SDK (com.qq.e; not served by any registry here): an error code
// and message.
package com.qq.e.comm.util;

public class AdError {
    /** Reported by every ad made before GDTAdSdk.init. */
    public static final AdError NOT_INITIALIZED = new AdError(2003, "SDK not initialized");

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMsg;
    }
}
