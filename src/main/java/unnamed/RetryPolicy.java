package unnamed;

/** The tracking requests' default timeout in ms. */
public class RetryPolicy {
    /**
     * Ten seconds, which ReportClient applies to connecting and to each read.
     */
    public static final int DEFAULT_TIMEOUT = 10 * 1000;
}
