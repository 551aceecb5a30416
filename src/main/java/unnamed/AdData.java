package unnamed;

/** An ad as the ad server sends it: its impression, win price and tracking URLs, and whether its impression was reported. */
public class AdData {
    /**
     * Only impressionTracked has a setter; these other fields are never assigned in this class.
     */
    private Impression impression;
    private int winPrice;
    private AdTrackingUrls trackingUrls;
    /**
     * Set once the impression has been reported, so it can be checked before reporting it again.
     */
    private boolean impressionTracked;

    public Impression getImpression() {
        return impression;
    }

    public int getWinPrice() {
        return winPrice;
    }

    public AdTrackingUrls getTrackingUrls() {
        return trackingUrls;
    }

    public boolean isImpressionTracked() {
        return impressionTracked;
    }

    public void setImpressionTracked(boolean impressionTracked) {
        this.impressionTracked = impressionTracked;
    }

    /**
     * Only the id is read from the impression.
     */
    public static class Impression {
        private String id;

        public String getId() {
            return id;
        }
    }
}
