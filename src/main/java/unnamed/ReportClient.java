package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends the tracking requests: a GET of a URL or a form POST of a body, each with a timeout in ms. */
public class ReportClient {
    /**
     * Each call returns a new client that holds no state of its own.
     */
    public static ReportClient create(String appId) {
        return new ReportClient();
    }

    public HttpResponse get(String url, int timeout) throws IOException {
        return send(url, null, timeout);
    }

    public HttpResponse post(String url, byte[] postData, int timeout) throws IOException {
        return send(url, postData, timeout);
    }

    /**
     * A null body means GET, and any body, even an empty one, makes a form POST. The timeout
     * applies to connecting and to each read, so one call can take longer than it.
     */
    private HttpResponse send(String url, byte[] body, int timeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // Only the status code is kept, and a 4xx or 5xx status returns normally instead of
            // throwing.
            return new HttpResponse(connection.getResponseCode());
        } finally {
            // This runs after the code is read and on any failure, so the connection is released
            // on every path.
            connection.disconnect();
        }
    }
}
