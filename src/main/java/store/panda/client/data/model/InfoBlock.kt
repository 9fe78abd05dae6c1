/*
 * Acts as a PurchaseItem with an Int image and a required title; description and button default to
 * null, so callers may omit them.
 */
package store.panda.client.data.model

import store.panda.client.presentation.screens.orders.order.view.purchase.PurchaseItem

data class InfoBlock(
        val image: Int,
        val title: String,
        val description: String? = null,
        val button: ButtonInfoBlock? = null
) : PurchaseItem {
    override fun toString() = "InfoBlock(image=$image, title=$title, description=$description, button=$button)"
}
