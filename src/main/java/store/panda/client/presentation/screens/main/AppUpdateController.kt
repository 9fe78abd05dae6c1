/*
 * Drives in-app updates for one activity through Play Core's AppUpdateManager. Update info and
 * install status reach callers through BehaviorSubjects, which hand the latest value to each new
 * subscriber. The install listener stays registered until that same activity is destroyed.
 * shouldShowUpdatePrompt and saveUpdatePromptInfo together limit how often an update prompt is
 * offered.
 */
package store.panda.client.presentation.screens.main

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.content.IntentSender
import android.text.format.DateUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import timber.log.Timber
import rx.subjects.BehaviorSubject
import store.panda.client.local.PreferencesStorage

class AppUpdateController(private val activity: Activity,
                          private val preferencesHelper: PreferencesStorage) {

    private val manager: AppUpdateManager = AppUpdateManagerFactory.create(activity)

    val installStateSubject: BehaviorSubject<AppInstallState> = BehaviorSubject.create()
    val updateSubject: BehaviorSubject<GooglePlayAppUpdate> = BehaviorSubject.create()

    init {
        val listener = InstallStateUpdatedListener { state ->
            installStateSubject.onNext(AppInstallState(state))
        }
        manager.registerListener(listener)
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(a: Activity) {
                // The identity check means that destroying other activities in the app leaves the
                // listener in place; once it matches, the callback removes itself.
                if (a === activity) {
                    manager.unregisterListener(listener)
                    activity.application.unregisterActivityLifecycleCallbacks(this)
                }
            }

            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })

        manager.appUpdateInfo
                .addOnSuccessListener { info ->
                    updateSubject.onNext(GooglePlayAppUpdate(info))
                    // Emits a status built from the fetched info, so subscribers learn the current
                    // state, such as an already downloaded update, without waiting for the
                    // listener.
                    installStateSubject.onNext(AppInstallState(InstallState(info.installStatus(), 0, info.packageName())))
                }
                .addOnFailureListener { e -> Timber.e(e) }
    }

    fun completeUpdate() {
        manager.completeUpdate().addOnFailureListener { e -> Timber.e(e) }
    }

    @Throws(IntentSender.SendIntentException::class)
    fun startUpdate(appUpdateInfo: GooglePlayAppUpdate, requestCode: Int) =
            startUpdateFlow(appUpdateInfo.info, AppUpdateType.FLEXIBLE, requestCode)

    /**
     * Stores the current time and the offered version; shouldShowUpdatePrompt compares against
     * these values.
     */
    fun saveUpdatePromptInfo(appUpdateInfo: GooglePlayAppUpdate) =
            preferencesHelper.setAppUpdateLastShown(System.currentTimeMillis(), appUpdateInfo.info.availableVersionCode())

    @Throws(IntentSender.SendIntentException::class)
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, @AppUpdateType appUpdateType: Int, requestCode: Int) {
        manager.startUpdateFlowForResult(appUpdateInfo, appUpdateType, activity, requestCode)
    }

    /**
     * True when no prompt was recorded today or a newer version has appeared. Example: after a
     * prompt today for version 120, version 121 gives true and 120 gives false; after a prompt
     * yesterday, any version gives true.
     */
    fun shouldShowUpdatePrompt(appUpdateInfo: GooglePlayAppUpdate) =
            !DateUtils.isToday(preferencesHelper.appUpdateLastShownTime) ||
                    appUpdateInfo.info.availableVersionCode() > preferencesHelper.appUpdateLastShownVersion

}
