package com.garrilix.common.bean;

/** The captcha check's answer: whether the server accepted the captcha. */
public class YiDunVerifyBean {
    /**
     * Stays false when the answer lacks result, which reads the same as a refusal.
     */
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
