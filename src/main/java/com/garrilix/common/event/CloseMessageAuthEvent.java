package com.garrilix.common.event;

/** The SMS check screen closed. */
public class CloseMessageAuthEvent {
    /**
     * Fixed at construction; listeners act only on what isClose returns.
     */
    private final boolean close;

    public CloseMessageAuthEvent(boolean close) {
        this.close = close;
    }

    public boolean isClose() {
        return close;
    }
}
