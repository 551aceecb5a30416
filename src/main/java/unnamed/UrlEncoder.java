package unnamed;

/** The request timeout for a report type; every type uses the default timeout. */
public class UrlEncoder {
    private static final UrlEncoder instance = new UrlEncoder();

    public static UrlEncoder getInstance() {
        return instance;
    }

    /**
     * Ten seconds for any reportType, including null.
     */
    public int getTimeout(String reportType) {
        return RetryPolicy.DEFAULT_TIMEOUT;
    }
}
