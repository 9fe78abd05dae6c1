/*
 * Maps currency codes to display symbols through a fixed table built per instance.
 * getCurrencySymbol returns null for any code not in the table.
 */
package store.panda.client.repository

import android.os.Build

class CurrencySymbols {
    private val currencySymbols = hashMapOf(
            "EUR" to "€",
            "KRW" to "￦",
            "MNT" to "₮",
            "UAH" to "₴",
            "KZT" to "₸",
            "RUB" to "₽",
            "INR" to "₹",
            "TRY" to "₺",
            "AZN" to "₼",
            "ILS" to "₪",
            "VND" to "₫",
            "LAK" to "₭",
            "SVC" to "₡",
            "PYG" to "₲",
            "USD" to "$",
            "GBP" to "£",
            "JPY" to "\u00a5",
            "CNY" to "圓",
            "GEL" to "₾"
    )

    /**
     * The init block runs after the map initializer above. Below Lollipop it overwrites the RUB
     * entry with a fallback string and makes GEL show its own code.
     */
    init {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            currencySymbols["RUB"] = "\u0420"
            currencySymbols["GEL"] = "GEL"
        }
    }

    /**
     * The HashMap lookup is exact and case-sensitive, so "usd" returns null.
     */
    fun getCurrencySymbol(currencyCode: String) = currencySymbols[currencyCode]
}
