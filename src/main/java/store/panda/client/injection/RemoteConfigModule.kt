/*
 * Sets up Firebase Remote Config and wraps it as the app's RemoteConfig source. The returned
 * source has already started fetching.
 */
package store.panda.client.injection

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import ru.pandao.client.R
import store.panda.client.chat.FirebaseRemoteConfigSource
import store.panda.client.chat.RemoteConfig

class RemoteConfigModule {

    /**
     * Works on the process-wide FirebaseRemoteConfig instance, so the settings and defaults
     * applied here affect every user of it.
     */
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build()

        firebaseRemoteConfig.setConfigSettings(configSettings)
        // Values from this XML resource are served until fetched values are available.
        firebaseRemoteConfig.setDefaults(R.xml.firebase_remote_config_defaults)

        return firebaseRemoteConfig
    }

    fun provideRemoteConfigRepository(firebaseRemoteConfig: FirebaseRemoteConfig): RemoteConfig {
        val firebaseRemoteConfigSource = FirebaseRemoteConfigSource(firebaseRemoteConfig)
        // Starts a fetch as soon as the source is created, passing 60 * 60 = 3600.
        firebaseRemoteConfigSource.fetchConfig(60 * 60)

        return firebaseRemoteConfigSource
    }
}
