package com.garrilix.common.event;

/** Back on the home page: whether to show the interstitial ad. */
public class BackHomeCpEvent {
    /**
     * True shows the interstitial on return; false skips it.
     */
    private final boolean show;

    public BackHomeCpEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
