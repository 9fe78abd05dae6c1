/*
 * Starts PreloadDataService immediately for a push. It does this by storing PreloadParams as JSON
 * in the job extras, and parseParams turns those extras back into params inside the service. Both
 * sides must use the same key and the same Gson setup.
 */
package store.panda.client.presentation.delegates.notification

import android.os.Bundle
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.Trigger
import com.google.gson.Gson
import timber.log.Timber

class PreloadJobScheduler(private val dispatcher: FirebaseJobDispatcher, private val gson: Gson) {

    companion object {
        private const val KEY_PARAMS = "extra_params"
    }

    fun schedule(params: PreloadParams) {
        val extras = Bundle()
        // Stored as a JSON string under KEY_PARAMS. parseParams reads the same key.
        extras.putString(KEY_PARAMS, gson.toJson(params))

        val jobBuilder = dispatcher.newJobBuilder()
                .setTrigger(Trigger.NOW) // start instantly
                .setExtras(extras)
                .setService(PreloadDataService::class.java)
                .setTag("panda_preload_service")
        dispatcher.a(jobBuilder.build())
    }

    /**
     * A null job, missing extras or a missing key give a null string, which Gson turns into null.
     * Malformed JSON is logged and also yields null.
     */
    fun parseParams(job: JobParameters?): PreloadParams? {
        val params = job?.extras?.getString(KEY_PARAMS)
        return try {
            gson.fromJson(params, PreloadParams::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

}
