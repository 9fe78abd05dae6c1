/*
 * Carries a single count and passes the fixed number 5 to IndexHolder.
 */
package store.panda.client.presentation.screens.product.product.adapter

data class ProductMoreFeedbackEntity(val count: Int) : IndexHolder(5)
