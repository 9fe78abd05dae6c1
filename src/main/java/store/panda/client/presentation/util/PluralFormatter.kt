/*
 * Returns a quantity string from a plurals resource, except that quantity 0 yields a separate zero
 * string, given as text or as a resource id, returned without applying formatArgs. JvmName exposes
 * these functions to Java as static methods of PluralFormatter.
 */
@file:JvmName("PluralFormatter")

package store.panda.client.presentation.util

import android.content.Context

fun Context.formatPlural(pluralId: Int, zeroValueId: Int,
                         quantity: Int, vararg formatArgs: Any): String {
    val zeroValue: String = resources.getString(zeroValueId)
    return formatPlural(pluralId, zeroValue, quantity, *formatArgs)
}

fun Context.formatPlural(pluralId: Int, zeroValueString: String,
                         quantity: Int, vararg formatArgs: Any): String {
    var result: String = zeroValueString
    if (quantity != 0) {
        result = resources.getQuantityString(pluralId, quantity, *formatArgs)
    }
    return result
}
