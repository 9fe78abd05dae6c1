/*
 * Callback that the adapter's rows invoke with the country whose row was tapped.
 */
package store.panda.client.presentation.screens.loginandregistration.selectcallingcode.adapter

import store.panda.client.data.model.CountryCode

interface OnCallingCodeClickListener {
    fun onCallingCodeClick(callingCode: CountryCode)
}
