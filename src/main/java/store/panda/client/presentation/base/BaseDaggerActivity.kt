/*
 * Base activity that lazily builds its dependency injector from the application component and
 * wraps its base context in a localized one. It stays bound to UnauthorizedService from onCreate
 * to onDestroy, and it shows one dialog for each new achievement it receives. onDestroy unbinds
 * the connection that onCreate created, so the two must pair up.
 */
package store.panda.client.presentation.base

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.support.v7.app.AppCompatActivity
import store.panda.client.PandaoApplication
import store.panda.client.data.model.Achievement
import store.panda.client.data.remote.UnauthorizedService
import store.panda.client.repository.LanguageManager
import store.panda.client.injection.component.ScreenInjector
import store.panda.client.injection.ActivityModule
import store.panda.client.local.PreferencesStorage
import store.panda.client.presentation.delegates.notification.AchievementListener
import store.panda.client.presentation.screens.achievements.dialog.AchievementDialogFragment
import store.panda.client.presentation.util.LocaleContextWrapper

abstract class BaseDaggerActivity : AppCompatActivity(), AchievementListener {

    /**
     * Built on the first activityComponent() call and reused on every later call.
     */
    private var activityComponent: ScreenInjector? = null
    /**
     * Set in onCreate; if onDestroy ran without it being set, reading this lateinit would throw.
     */
    private lateinit var serviceConnection: ServiceConnection

    private fun initServiceBinder() {
        val intent = Intent(this, UnauthorizedService::class.java)
        serviceConnection = UnauthorizedServiceConnection()
        // BIND_AUTO_CREATE creates the service if needed and keeps it alive while this binding
        // exists.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE)
    }

    /**
     * Adds an ActivityModule for this activity to the application component; the cast requires the
     * application object to be a PandaoApplication.
     */
    fun activityComponent(): ScreenInjector {
        if (activityComponent == null) {
            val application = applicationContext as PandaoApplication
            activityComponent = application.appComponent.plus(ActivityModule(this))
        }

        return activityComponent!!
    }

    /**
     * Wrapping happens here, before any resources are read, so the activity's strings use the
     * language held by LanguageManager in PreferencesStorage.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LocaleContextWrapper(
                context = newBase,
                languageProvider = LanguageManager(PreferencesStorage(newBase))
            ).createLocalizedContext()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initServiceBinder()
    }

    override fun onDestroy() {
        unbindService(serviceConnection)
        super.onDestroy()
    }

    /**
     * Each achievement gets its own dialog fragment. fragment.tag is read before the fragment is
     * added, so it is null when passed to show.
     */
    override fun onNewAchievements(achievements: List<@JvmSuppressWildcards Achievement>) {
        achievements.forEach { achievement ->
            val fragment = AchievementDialogFragment.newInstance(achievement)
            fragment.show(supportFragmentManager, fragment.tag)
        }
    }

    /**
     * Both callbacks do nothing, so the binder received on connection is never used.
     */
    class UnauthorizedServiceConnection : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
        }

        override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        }
    }
}
