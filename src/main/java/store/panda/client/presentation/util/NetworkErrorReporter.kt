/*
 * Checks whether a response is a 5xx error and sends server and parsing error reports to
 * Crashlytics, only in release and beta builds.
 */
package store.panda.client.presentation.util

import com.crashlytics.android.Crashlytics
import okhttp3.Response
import ru.pandao.client.BuildConfig

class NetworkErrorReporter {

    /**
     * The regex must match the whole code string: 503 matches, while 404 and 50 do not.
     */
    fun isServerError(response: Response): Boolean =
            Regex("5[0-9][0-9]").matches(response.code().toString())

    fun reportServerError(response: Response) {
        if (BuildConfig.BUILD_TYPE.equals("release")
            || BuildConfig.BUILD_TYPE.equals("beta")) {
                Crashlytics.logException(ServerErrorReport(response))
        }
    }

    fun reportParsingError(message: String) {
        if (BuildConfig.BUILD_TYPE.equals("release")
                || BuildConfig.BUILD_TYPE.equals("beta")) {
            // The joined message reads "type: error_parsing, info: " followed by the message.
            val errorReport = listOf(
                    "type: error_parsing",
                    "info: " + message
            ).joinToString()

            Crashlytics.logException(Exception(errorReport))
        }
    }

}
