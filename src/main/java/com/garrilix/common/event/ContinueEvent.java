package com.garrilix.common.event;

/** Posted when an ad for a position has been watched, so the gated action continues. */
public class ContinueEvent {
    /**
     * An ad position from AdPosition, such as POSITION_SIGN (5).
     */
    private final int type;

    public ContinueEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
