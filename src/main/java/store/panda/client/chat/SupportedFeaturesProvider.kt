/*
 * Reads a JSON object of supported features from remote config and parses it into
 * SupportedFeatures. If reading or parsing throws, it logs the error and returns a
 * default-constructed SupportedFeatures instead.
 */
package store.panda.client.chat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import timber.log.Timber

import store.panda.client.data.model.SupportedFeatures

class SupportedFeaturesProvider(private val appConfig: RemoteConfig) {

    fun getSupportedFeatures(): SupportedFeatures {
        return try {
            val supportedFeaturesString = appConfig.getString("android_features_supported")
            Gson().fromJson(supportedFeaturesString, object : TypeToken<SupportedFeatures>() {}.type)

        } catch (exception: Exception) {
            Timber.e(exception)
            SupportedFeatures()
        }
    }
}
