/*
 * Combines the insertion, image click and review action callbacks into one interface for a single
 * implementer.
 */
package store.panda.client.presentation.products.insertion

import store.panda.client.presentation.screens.product.product.adapter.ImagePagerAdapter
import store.panda.client.presentation.screens.reviews.review.ReviewActionsListener

interface OrderTrackCallbacks : InsertionListener, ImagePagerAdapter.OnImageClickListener, ReviewActionsListener
