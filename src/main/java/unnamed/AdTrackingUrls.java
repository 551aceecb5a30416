package unnamed;

import java.util.List;

/** The URLs to call when the ad wins, is shown and is clicked. */
public class AdTrackingUrls {
    /**
     * Never assigned in this class, so any of these lists may be null; check before iterating.
     */
    private List<String> winUrls;
    private List<String> impressionUrls;
    private List<String> clickUrls;

    public List<String> getWinUrls() {
        return winUrls;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }
}
