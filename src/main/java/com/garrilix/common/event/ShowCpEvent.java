package com.garrilix.common.event;

/** Asks the home page to show its interstitial ad again. */
public class ShowCpEvent {
    /**
     * The flag as posted; true asks for the interstitial again.
     */
    private final boolean show;

    public ShowCpEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
