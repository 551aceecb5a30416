package unnamed;

import android.util.Log;

/** Records a failure that was given up on, in the log. */
public class ErrorReporter {
    private static final ErrorReporter instance = new ErrorReporter();

    public static ErrorReporter getInstance() {
        return instance;
    }

    public void report(Exception e) {
        // Logs at error level with the stack trace and sends nothing anywhere.
        Log.e("ErrorReporter", "gave up", e);
    }
}
