package unnamed;

/** An ad's render and landing page measures for its report; -1 where not measured. */
public class ReportData {
    /**
     * -1 marks "not measured" in every field, kept apart from 0. With no setters, a new instance
     * reports all five as not measured.
     */
    private int isRender = -1;
    private long renderTime = -1;
    private int isLandingPageLoad = -1;
    private long landingPageLoadTime = -1;
    private int deeplinkLoad = -1;

    public int getIsRender() {
        return isRender;
    }

    public long getRenderTime() {
        return renderTime;
    }

    public int getIsLandingPageLoad() {
        return isLandingPageLoad;
    }

    public long getLandingPageLoadTime() {
        return landingPageLoadTime;
    }

    public int getDeeplinkLoad() {
        return deeplinkLoad;
    }
}
