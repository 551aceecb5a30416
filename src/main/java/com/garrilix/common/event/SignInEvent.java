package com.garrilix.common.event;

/** A sign-in finished; on success the home page shows the sign-in popup. */
public class SignInEvent {
    /**
     * Only true leads to the popup; false still reports a finished attempt.
     */
    private final boolean success;

    public SignInEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
