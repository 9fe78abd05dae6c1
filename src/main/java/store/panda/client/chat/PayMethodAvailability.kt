/*
 * Decides whether Google Pay or Samsung Pay can be offered. Each check first reads an on/off flag
 * from remote config, then asks whether the cached user's currency appears in a JSON array of
 * currency codes held in a second config string. Both checks share one private parser. A parse
 * error is logged and counts as unavailable.
 */
package store.panda.client.chat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import timber.log.Timber

import store.panda.client.repository.UserProfileRepository

class PayMethodAvailability(private val appConfig: RemoteConfig,
                            private val userProvider: UserProfileRepository) {

    fun isGooglePayAvailable(): Boolean {
        if (appConfig.getBoolean("android_google_pay_enabled")) {
            val availableCurrencies = appConfig.getString("android_google_pay_available_currencies")
            return isCurrencySupported(availableCurrencies)
        }

        return false
    }

    fun isSamsungPayAvailable(): Boolean {
        if (appConfig.getBoolean("android_samsung_pay_enabled")) {
            val availableCurrencies = appConfig.getString("android_samsung_pay_available_currencies")
            return isCurrencySupported(availableCurrencies)
        }

        return false
    }

    private fun isCurrencySupported(availableCurrencies: String): Boolean {
        try {
            // The config value must be a JSON array of strings. For example, ["RUB","EUR"] with a
            // user currency of "EUR" gives true.
            val availableCurrenciesList: List<String> = Gson().fromJson(availableCurrencies, object : TypeToken<List<String>>() {}.type)
            // With no cached user the currency is null, so the lookup below fails for any list of
            // real codes.
            val userCurrency = userProvider.cachedUser?.currency

            return availableCurrenciesList.contains(userCurrency)

        } catch (exception: Exception) {
            Timber.e(exception)
        }

        return false
    }
}
