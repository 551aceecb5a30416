package com.garrilix.common.bean.walk;

/** The phone check's outcome, for the screen that asked (position names it). */
public class UserVerityEvent {
    private final boolean success;
    /**
     * A free string, not one of the int position constants; listeners must match it exactly.
     */
    private final String position;

    public UserVerityEvent(boolean success, String position) {
        this.success = success;
        this.position = position;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getPosition() {
        return position;
    }
}
