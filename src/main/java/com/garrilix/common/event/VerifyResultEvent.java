package com.garrilix.common.event;

/** The captcha check's outcome. */
public class VerifyResultEvent {
    /**
     * Fixed at construction, so a posted result cannot change later.
     */
    private final boolean success;

    public VerifyResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
