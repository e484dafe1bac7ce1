// Plain stand-in for the iFlytek speech service (InitListener).
package com.iflytek.cloud;

public interface InitListener {
    /** 0 means the recognizer is ready. */
    void onInit(int code);
}
