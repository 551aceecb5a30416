package unnamed;

/** An HTTP response's status code. */
public class HttpResponse {
    private final int statusCode;

    /**
     * Package-private, so only code in this package creates responses.
     */
    HttpResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
