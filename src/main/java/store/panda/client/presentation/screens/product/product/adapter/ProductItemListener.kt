/*
 * Callback contract through which the product screen's adapter items report clicks to their host,
 * extending the image-click callbacks of ImagePagerAdapter. Each event carries only the model the
 * clicked item holds, for example a Shop, a FeatureDescription, or a WarehouseStock with its
 * delivery info id. Buy and review clicks carry nothing.
 */
package store.panda.client.presentation.screens.product.product.adapter

import store.panda.client.data.model.FeatureDescription
import store.panda.client.data.model.Product
import store.panda.client.data.model.Shop
import store.panda.client.data.model.WarehouseStock
import store.panda.client.form.ReviewDraft

interface ProductItemListener: ImagePagerAdapter.OnImageClickListener {
    fun onMoreReviewsClick()
    fun onBuyOnlineClick()
    fun onBuyCodClick()
    fun onDescriptionClick()
    fun onProtectionClick(product: Product)
    fun onShopClick(shop: Shop)
    fun onDeliveryClick(warehouseStock: WarehouseStock, deliveryInfoId: String)
    fun onFeatureDescriptionClick(description: FeatureDescription)
    fun onVariantSelected(reviewDraft: ReviewDraft, selected: Boolean)
    fun onBuyForPointsClick()
}
