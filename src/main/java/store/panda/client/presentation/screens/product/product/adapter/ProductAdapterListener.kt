package store.panda.client.presentation.screens.product.product.adapter

import store.panda.client.presentation.products.insertion.InsertionListener
import store.panda.client.presentation.screens.product.product.adapter.holder.VariantSelectionCallback
import store.panda.client.presentation.screens.product.product.adapter.holder.VariantChangeListener
import store.panda.client.presentation.screens.product.product.adapter.holder.VariantInfoListener
import store.panda.client.presentation.screens.product.product.adapter.holder.VideoPlayListener
import store.panda.client.presentation.screens.reviews.review.ReviewEventListener
import store.panda.client.presentation.screens.reviews.review.ReviewPhotoListener

/**
 * Bundles every callback the product rows need into one object. ProductInfoAdapter calls
 * onPriceChanged and onSelectionChanged on it.
 */
interface ProductAdapterListener : ProductItemListener,
    ReviewEventListener, ReviewPhotoListener, InsertionListener, VariantInfoListener, VariantChangeListener, VariantSelectionCallback, VideoPlayListener
