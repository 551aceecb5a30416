package com.garrilix.common.event;

/** Goes on with the sign-in after the popup of the given type. */
public class ContinueSignEvent {
    /**
     * The popup type, fixed at construction; no values are named here.
     */
    private final int type;

    public ContinueSignEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
