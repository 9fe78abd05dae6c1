/*
 * Request body for posting user settings, with every field optional and null until set. The nested
 * builder changes one shared instance and hands that same instance back.
 */
package store.panda.client.data.remote.body

data class SettingsPostParams(
        var country: String? = null,
        var currencyByCountry: Boolean? = null,
        var locale: String? = null,
        var currency: String? = null
) {
    class SettingsPostParamsBuilder {
        private val instance: SettingsPostParams = SettingsPostParams()

        fun build() = instance

        /**
         * This setter writes country and currencyByCountry together, so a body built with a
         * country also carries the flag.
         */
        fun setCountryCode(countryCode: String, currencyByCountry: Boolean): SettingsPostParamsBuilder {
            this.instance.country = countryCode
            this.instance.currencyByCountry = currencyByCountry
            return this
        }

        fun setCurrency(currency: String): SettingsPostParamsBuilder {
            this.instance.currency = currency
            return this
        }

        fun setLocale(locale: String): SettingsPostParamsBuilder {
            this.instance.locale = locale
            return this
        }
    }

}
