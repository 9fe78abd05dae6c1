/*
 * Supplies application-wide objects: the Application as its Context, and a job dispatcher built on
 * that context.
 */
package store.panda.client.injection

import android.app.Application
import android.content.Context
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver

class ApplicationModule {

    fun provideContext(application: Application): Context {
        return application
    }

    /**
     * Each call creates a new dispatcher backed by the Google Play services driver.
     */
    fun provideJobDispatcher(context: Context): FirebaseJobDispatcher {
        return FirebaseJobDispatcher(GooglePlayDriver(context))
    }
 }
