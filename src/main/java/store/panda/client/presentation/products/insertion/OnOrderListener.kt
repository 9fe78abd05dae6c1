/*
 * Callback for a selected order, which receives its insertion metadata.
 */
package store.panda.client.presentation.products.insertion

import store.panda.client.data.model.InsertionMetaData

interface OnOrderListener {
    fun onOrderSelected(it: InsertionMetaData)
}
