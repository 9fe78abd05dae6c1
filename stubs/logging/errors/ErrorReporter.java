// Stand-in for logging.errors.ErrorReporter (an error-logging helper from no known library):
// log writes the error to the log.
package logging.errors;

import android.util.Log;

public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void log(Throwable throwable) {
        Log.e("ErrorReporter", "logged error", throwable);
    }
}
