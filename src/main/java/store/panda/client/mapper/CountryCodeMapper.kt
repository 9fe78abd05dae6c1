/*
 * Builds a CountryCode from a Country by putting a plus sign before the calling code, so 7 becomes
 * "+7".
 */
package store.panda.client.mapper

import store.panda.client.data.model.Country
import store.panda.client.data.model.CountryCode

class CountryCodeMapper : AbstractMapper<Country, CountryCode>() {

    override fun map(value: Country): CountryCode {
        return CountryCode(value.title, callingCodePrefix + value.callingCode)
    }

    companion object {
        private const val callingCodePrefix = "+"
    }
}
