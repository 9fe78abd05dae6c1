/*
 * Wraps one review with line-limit and ownership flags and passes the fixed number 3 to
 * IndexHolder.
 */
package store.panda.client.presentation.screens.product.product.adapter

import store.panda.client.data.model.Review

data class ProductFeedbackEntity(val review: Review, val isSetMaxLines: Boolean, private val isMineReview: Boolean) : IndexHolder(3)
