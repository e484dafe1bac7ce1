// Plain stand-in for the iFlytek speech service (SpeechError).
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int mCode;

    public SpeechError(int code, String description) {
        super(description);
        mCode = code;
    }

    public int getErrorCode() {
        return mCode;
    }

    public String getPlainDescription(boolean includeCode) {
        return includeCode ? getMessage() + " (错误码:" + mCode + ")" : getMessage();
    }
}
