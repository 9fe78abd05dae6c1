/*
 * Callback for a selected payment entry, which receives its Description.
 */
package store.panda.client.presentation.products.insertion

import store.panda.client.data.model.Description

interface OnPaymentListener {
    fun onPaymentSelected(it: Description)
}
