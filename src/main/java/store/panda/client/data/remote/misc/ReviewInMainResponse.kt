/*
 * Carries whether to show a dialog, along with an order id and a product.
 */
package store.panda.client.data.remote.misc

import store.panda.client.data.model.Product

data class ReviewInMainResponse(
        val needToShowDialog: Boolean,
        val orderId: String,
        val product: Product
)
