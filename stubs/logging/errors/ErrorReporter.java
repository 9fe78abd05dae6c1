// Stand-in for logging.errors.ErrorReporter (an error-reporting helper from no known library):
// log and report write the error to the log.
package logging.errors;

import android.util.Log;

public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void log(Throwable throwable) {
        Log.w("ErrorReporter", "error", throwable);
    }

    public static void report(Throwable throwable) {
        Log.e("ErrorReporter", "reported error", throwable);
    }
}
