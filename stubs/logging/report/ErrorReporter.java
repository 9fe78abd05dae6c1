// Stand-in for logging.report.ErrorReporter (an error-reporting helper from no known library):
// report writes the error to the log.
package logging.report;

import android.util.Log;

public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        Log.e("ErrorReporter", "reported error", throwable);
    }
}
