/*
 * Builds and updates the rows of a product screen shown in a RecyclerView. setProductModel
 * supplies the screen model and variant state, and rebuildItems turns them into an ordered list of
 * IndexHolder entities; each entity's index selects the holder that is created and bound for it.
 * Variant taps, delivery and payment updates, and similar products all change the shared
 * productModel and variantSelection state and then rebuild the whole list. Review edits and filter
 * results patch only the affected rows. The update paths do nothing until setProductModel has
 * stored both models, and contentRatingAgreement must be set before a similar-products row is
 * bound.
 */
package store.panda.client.presentation.screens.product.product.adapter

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.pandao.client.R
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.appsflyer.ReviewAnalytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.ContentRatingAgreement
import store.panda.client.data.model.Product
import store.panda.client.data.model.ProductSummary
import store.panda.client.data.model.ProductParameterValue
import store.panda.client.data.model.Review
import store.panda.client.data.model.WarehouseStock
import store.panda.client.data.remote.misc.ReviewFilter
import store.panda.client.form.ProductScreenModel
import store.panda.client.form.ProductVariantStateModel
import store.panda.client.form.ProductViewModel
import store.panda.client.presentation.products.insertion.ProductViewHolderFactory
import store.panda.client.presentation.screens.product.product.adapter.holder.ProductBindableViewHolder
import store.panda.client.presentation.screens.product.product.adapter.holder.ProductDeliveryButtonsViewHolder
import store.panda.client.presentation.screens.product.product.adapter.holder.ProductDescriptionViewHolder
import store.panda.client.presentation.screens.product.product.adapter.holder.ProductFeatureInfoViewHolder
import store.panda.client.presentation.screens.product.product.adapter.holder.ProductFeaturedFeedBackHeaderViewHolder
import store.panda.client.presentation.screens.product.product.adapter.holder.ProductGuaranteeButtonViewHolder
import store.panda.client.presentation.screens.product.product.adapter.holder.ProductMoreFeedbackViewHolder
import store.panda.client.presentation.screens.product.product.adapter.holder.ProductRatingViewHolder
import store.panda.client.presentation.screens.product.product.adapter.holder.ProductReviewsView
import store.panda.client.presentation.screens.product.product.adapter.holder.ProductShopViewHolder
import store.panda.client.presentation.screens.product.product.adapter.holder.ProductSimilarViewHolder
import store.panda.client.presentation.screens.product.product.adapter.holder.ProductTitleViewHolder
import store.panda.client.presentation.screens.product.product.adapter.holder.ProductTitleWithoutImagesViewHolder
import store.panda.client.presentation.screens.product.product.adapter.holder.ProductVariantViewHolder
import store.panda.client.presentation.screens.product.product.adapter.holder.ProductVariantsTitleViewHolder
import store.panda.client.presentation.screens.product.product.adapter.holder.ProductVideoReviewViewHolder
import store.panda.client.presentation.screens.product.product.adapter.holder.ReviewViewHolder
import store.panda.client.presentation.util.DateFormatter

/**
 * The adapter passes itself to the variant-group and featured-header holders, so their callbacks
 * come back into onVariantSelected, showReviews and onReviewPhotoClicked here.
 */
internal class ProductAdapter(
        private val productViewFactory: ProductViewHolderFactory,
        private val eventsListener: ProductAdapterListener,
        private val reviewAnalyticsManager: ReviewAnalytics,
        private val variantAdapterManager: ProductInfoAdapter,
        private val dateFormatter: DateFormatter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnVariantSelectedListener, ProductReviewsView {

    /**
     * These are readable from outside but set only by setProductModel. Other methods change
     * variantSelection's maps and fields in place.
     */
    var productModel: ProductScreenModel? = null
        private set
    var variantSelection: ProductVariantStateModel? = null
        private set

    /**
     * This is read only when a row with index 4 is bound. Binding such a row before
     * setContentRatingAgreement throws UninitializedPropertyAccessException.
     */
    private lateinit var contentRatingAgreement: ContentRatingAgreement

    /**
     * Position i in the RecyclerView is items[i]. The entity's index picks both the holder in
     * onCreateViewHolder and the casts in onBindViewHolder.
     */
    private val items: MutableList<IndexHolder> = mutableListOf()
    /**
     * The list is kept here so every rebuildItems adds the similar row again. Null or an empty
     * list adds no row.
     */
    private var similarProducts: List<ProductSummary>? = null
    /**
     * The filter is set once, from the first featured group, on the first rebuild that has
     * featured reviews. After that, showReviews replaces it. It is handed to the featured header
     * holder on bind.
     */
    private var reviewsFilter: ReviewFilter? = null


    /**
     * Nothing is rebuilt unless both the screen model and the variant state are non-null.
     * refreshSelection runs first, so rebuildItems builds rows from the selection state it leaves.
     */
    fun setProductModel(model: ProductViewModel) {
        productModel = model.screenModel
        variantSelection = model.productVariantStateModel
        variantSelection?.run {
            // Inside this inner run, `this` is the screen model. The variant state is reached
            // through variantSelection!!, which the outer run has already found non-null.
            productModel?.run {
                variantAdapterManager.refreshSelection(this, variantSelection!!, eventsListener)
                rebuildItems(this, variantSelection!!)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].index
    }

    // View types are the values of IndexHolder.index of the item entities
    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Indexes 11, 1 and 15 share one buttons-block layout but get different holders. An index
        // without a branch throws, so a new entity kind needs a branch here and in
        // onBindViewHolder.
        return when (itemType) {
            0 -> ProductTitleViewHolder(inflater.inflate(R.layout.item_product_title_v2, parent, false), eventsListener)
            10 -> ProductTitleWithoutImagesViewHolder(inflater.inflate(R.layout.item_product_title_without_images_v2, parent, false), eventsListener)
            7 -> ProductBindableViewHolder(inflater.inflate(R.layout.item_feedback_header, parent, false))
            2 -> ProductShopViewHolder(inflater.inflate(R.layout.item_product_shop_v2, parent, false), eventsListener)
            8 -> ProductVariantViewHolder(inflater.inflate(R.layout.item_variant_group_v2, parent, false), this, eventsListener)
            4 -> ProductSimilarViewHolder(inflater.inflate(R.layout.item_similar_products_v2, parent, false), productViewFactory, eventsListener)
            11 -> ProductDescriptionViewHolder(inflater.inflate(R.layout.item_product_buttons_block_v2, parent, false), eventsListener)
            1 -> ProductDeliveryButtonsViewHolder(inflater.inflate(R.layout.item_product_buttons_block_v2, parent, false), eventsListener)
            3 -> ReviewViewHolder(inflater.inflate(R.layout.item_review, parent, false), eventsListener, reviewAnalyticsManager, dateFormatter)
            5 -> ProductMoreFeedbackViewHolder(inflater.inflate(R.layout.footer_product_info, parent, false), eventsListener)
            13 -> ProductFeatureInfoViewHolder(inflater.inflate(R.layout.item_product_feature_info, parent, false), eventsListener)
            14 -> ProductRatingViewHolder(inflater.inflate(R.layout.item_product_rating, parent, false))
            15 -> ProductGuaranteeButtonViewHolder(inflater.inflate(R.layout.item_product_buttons_block_v2, parent, false), eventsListener)
            18 -> ProductFeaturedFeedBackHeaderViewHolder(inflater.inflate(R.layout.item_featured_feedback_header, parent, false), this)
            17 -> ProductVideoReviewViewHolder(inflater.inflate(R.layout.item_product_video_review, parent, false), eventsListener)
            16 -> ProductVariantsTitleViewHolder(inflater.inflate(R.layout.item_product_variants_title, parent, false))
            else -> throw IllegalStateException("Unknown view type: $itemType")
        }
    }

    fun setContentRatingAgreement(contentRatingAgreement: ContentRatingAgreement) {
        this.contentRatingAgreement = contentRatingAgreement
        // Rebinding every row lets a similar-products row that is already on screen pick up the
        // new agreement.
        notifyDataSetChanged()
    }

    /**
     * The review must currently be shown as a row. If no row matches, indexOfFirst returns -1 and
     * removeAt throws. Only the first matching row is removed.
     */
    fun removeReview(review: Review) {
        val pos = items.indexOfFirst { review.id == (it as? ProductFeedbackEntity)?.review?.id }
        items.removeAt(pos)
        notifyItemRemoved(pos)
    }

    /**
     * Deselecting drops the group's id and title from both maps. Selecting stores them under the
     * group id and has the manager reset values in other groups that conflict with the chosen id.
     */
    override fun onVariantSelected(groupId: String, productParameterValue: ProductParameterValue, selected: Boolean) {
        val productModel = productModel
        val variantSelector = variantSelection

        if (productModel == null || variantSelector == null) return

        if (!selected) {
            variantSelector.selectedVariantsIds.remove(groupId)
            variantSelector.selectedVariantsNames.remove(groupId)
        } else {
            variantSelector.selectedVariantsIds.put(groupId, productParameterValue.id)
            variantSelector.selectedVariantsNames.put(groupId, productParameterValue.title)
            variantAdapterManager.resetIncompatibleValues(productModel, variantSelector, groupId, productParameterValue.id)
        }

        // The listener first learns whether every group has a choice. The product state is updated
        // before the rebuild, so the rows and the productVariant icon read below reflect the new
        // selection.
        eventsListener.onSelectionChanged(hasMatchingParameterCount())
        variantAdapterManager.updateProductState(productModel, variantSelector, eventsListener)
        rebuildItems(productModel, variantSelector)
        variantSelector.params.let {
            it.setPhotoUrl(variantSelector.productVariant?.icon)
            eventsListener.onVariantSelected(it, selected)
            // When the last chosen group is deselected, the id map becomes empty, so the listener
            // also gets onSelectionCleared with the base product.
            if (variantSelector.selectedVariantsIds.isEmpty()) {
                eventsListener.onSelectionCleared(productModel.product)
            }
        }
    }

    /**
     * Rows are built in a fixed order: feature info, title, ratings, one row per parameter group,
     * description, delivery and guarantee, first video review, shop, featured reviews, then
     * similar products. Optional rows are left out when their data is absent.
     */
    private fun rebuildItems(it: ProductScreenModel, variantSelector: ProductVariantStateModel) {
        val product = it.product
        val inventoryGroup = variantSelector.selectedInventoryGroup

        val listItems: MutableList<IndexHolder> = mutableListOf()

        product.productFeatureInfo?.let {
            listItems += ProductFeatureInfoEntity(it)
        }

        // The rating row needs both ratings to be present. The title receives the opposite flag,
        // so exactly one of the two shows that block.
        val showRatingsBlock = (product.raitingOfDelivery != null && product.raitingOfDescription != null)

        // The price comes from the selected inventory group's discountPoints, then its points,
        // then the product's minDiscountPoints, then minPoints, and 0f if all are null. For
        // example, with no group selected and minDiscountPoints null, the price is
        // minPoints.price.
        val price = inventoryGroup?.run { discountPoints ?: points }
                ?: product.minDiscountPoints
                ?: product.minPoints
        listItems += ProductTitleWithoutImagesEntity(product, variantSelector.params, !showRatingsBlock, price?.price
                ?: 0f, it.paymentModel)

        if (showRatingsBlock) {
            listItems += ProductRatingViewEntity(product)
        }

        // Each group's row gets its chosen name and id, or "" when nothing is chosen. It also gets
        // that group's blocked ids, which may be null, and always starts in the DISABLED state.
        product.parametrs?.forEach { productParameter ->
            listItems += ProductVariantsEntity(productParameter,
                    variantSelector.selectedVariantsNames[productParameter.id] ?: "",
                    variantSelector.selectedVariantsIds[productParameter.id] ?: "",
                    variantSelector.blockedIds[productParameter.id],
                    ProductVariantsEntity.ProductVariantState.DISABLED)
        }

        listItems += DescriptionItem()
        val paymentModel = it.paymentModel
        // The guarantee row depends only on payment being enabled. The delivery buttons also need
        // both a selected inventory group and a resolved productVariant.
        if (paymentModel.paymentEnabled) {
            if (inventoryGroup != null && variantSelector.productVariant != null) {
                listItems += ProductDeliveryButtonsEntity(inventoryGroup, variantSelector.selectedDeliveryInfoId)
            }
            listItems += ProductGuaranteeEntity(product)
        }
        // Only the first video review gets a row, and it carries the product id.
        if (product.videoReview != null && product.videoReview.isNotEmpty()) {
            product.videoReview.firstOrNull()?.apply {
                listItems += ProductVideoReviewEntity(this, product.id)
            }
        }
        listItems += ProductShopEntity(product)
        val reviewsModel = it.reviewsModel
        // With no featured reviews, there is no review header, no review rows and no more-feedback
        // row. The analytics event fires only on the rebuild that first sets the filter.
        when {
            reviewsModel.featuredReviews.isNotEmpty() -> {
                if (reviewsFilter == null) {
                    reviewsFilter = reviewsModel.featuredReviews.first().filter
                    Analytics.trackEventWithAttributes(AnalyticsEventType.TRANSITION_TO_REVIEW_SECTION, Parameter("type", reviewsFilter?.id))
                }
                listItems += ProductFeaturedFeedbackHeaderEntity(reviewsModel)
                listItems += reviewsModel.featuredReviews.first().reviews
                                .map { ProductFeedbackEntity(review = it, isSetMaxLines = true, isMineReview = false) }
                // The more-feedback row appears only above five reviews. For example, reviewsCount
                // 6 adds a row with count 6, while 5 adds none.
                if (product.reviewsCount > 5) {
                    listItems += ProductMoreFeedbackEntity(count = product.reviewsCount)
                }
            }
        }

        similarProducts?.run {
            if (this.isNotEmpty()) {
                listItems += ProductSimilarEntity(this, product.id)
            }
        }

        // The whole list is replaced. Rows patched earlier by removeReview, updateReview or
        // showReviews are rebuilt from the models, which brings back the first featured group's
        // reviews.
        items.clear()
        items.addAll(listItems)
        notifyDataSetChanged()
    }

    /**
     * Only the counts are compared, not which groups are chosen. For example, 2 choices out of 3
     * groups gives false and 3 of 3 gives true. If both sides are null, null == null gives true.
     */
    private fun hasMatchingParameterCount(): Boolean {
        val mapSize = variantSelection?.selectedVariantsIds?.size
        val productParameterCount = productModel?.product?.parametrs?.size
        return mapSize == productParameterCount
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rawData = items[position]
        // The index is read again from items. An entity whose index does not match its class fails
        // the cast with ClassCastException.
        when (getItemViewType(position)) {
            0 -> (holder as ProductTitleViewHolder).bind(rawData as ProductTitleEntity)
            10 -> (holder as ProductTitleWithoutImagesViewHolder).bind(rawData as ProductTitleWithoutImagesEntity)
            7 -> (holder as ProductBindableViewHolder).bind(rawData as ProductSpacerEntity)
            2 -> (holder as ProductShopViewHolder).bind(rawData as ProductShopEntity)
            8 -> (holder as ProductVariantViewHolder).bind(rawData as ProductVariantsEntity)
            4 -> (holder as ProductSimilarViewHolder).bind(rawData as ProductSimilarEntity, contentRatingAgreement)
            11 -> (holder as ProductDescriptionViewHolder).bind(rawData as DescriptionItem)
            1 -> (holder as ProductDeliveryButtonsViewHolder).bind(rawData as ProductDeliveryButtonsEntity)
            3 -> (holder as ReviewViewHolder).bind(rawData as ProductFeedbackEntity)
            5 -> (holder as ProductMoreFeedbackViewHolder).bind(rawData as ProductMoreFeedbackEntity)
            13 -> (holder as ProductFeatureInfoViewHolder).bind(rawData as ProductFeatureInfoEntity)
            14 -> (holder as ProductRatingViewHolder).bind(rawData as ProductRatingViewEntity)
            15 -> (holder as ProductGuaranteeButtonViewHolder).bind(rawData as ProductGuaranteeEntity)
            18 -> (holder as ProductFeaturedFeedBackHeaderViewHolder).bind(rawData as ProductFeaturedFeedbackHeaderEntity, reviewsFilter)
            17 -> (holder as ProductVideoReviewViewHolder).bind(rawData as ProductVideoReviewEntity)
            16 -> (holder as ProductVariantsTitleViewHolder).bind(rawData as ProductVariantsTitleEntity)
        }
    }

    override fun getItemCount() = items.size

    /**
     * The warehouse stock becomes the selected inventory group, which feeds the price fallback and
     * the delivery-buttons row in the rebuild.
     */
    fun updatePaymentInfo(warehouseStock: WarehouseStock?, selectedDeliveryInfoId: String?) {
        val productModel = productModel
        val variantSelector = variantSelection
        if (productModel == null || variantSelector == null) return
        variantSelector.selectedDeliveryInfoId = selectedDeliveryInfoId
        variantSelector.selectedInventoryGroup = warehouseStock
        rebuildItems(productModel, variantSelector)
    }

    /**
     * This writes into the shared payment model, which the rebuild passes on to the title row.
     */
    fun setEnabledPaymentTypes(enabledPaymentTypes: List<String>) {
        val productModel = productModel
        val variantSelector = variantSelection
        if (productModel == null || variantSelector == null) return
        productModel.paymentModel.enabledPaymentTypes = enabledPaymentTypes
        rebuildItems(productModel, variantSelector)
    }

    /**
     * Only the first row whose review id matches is replaced, with max lines on and not marked as
     * the user's own. If nothing matches, nothing changes.
     */
    fun updateReview(newReview: Review) {
        for (i in 0 until itemCount) {
            val index = newReview.id == (items[i] as? ProductFeedbackEntity)?.review?.id
            if (index) {
                items[i] = ProductFeedbackEntity(newReview, true, false)
                notifyItemChanged(i)
                return
            }
        }
    }

    /**
     * Groups and their values are searched in order. The first value with a matching id is
     * selected as if it had been tapped, and the labelled break leaves both loops. If there is no
     * match or no model, nothing happens.
     */
    fun selectValueById(id: String) {
        val productParameters = productModel?.product?.parametrs ?: emptyList()
        productParametersLoop@ for (productParameter in productParameters) {
            for (parameterValue in productParameter.values) {
                if (TextUtils.equals(id, parameterValue.id)) {
                    onVariantSelected(productParameter.id, parameterValue, true)
                    break@productParametersLoop
                }
            }
        }
    }

    /**
     * This acts only when the product has an expired promo and row 0 already holds a
     * ProductTitleEntity.
     */
    fun refreshPromoTitle() {
        val productModel = productModel
        val variantSelector = variantSelection
        if (productModel == null || variantSelector == null) return
        if (productModel.product.expiredPromo != null && items.getOrNull(0) is ProductTitleEntity) {
            // Only a title row with the promo timer at position 0 is refreshed, with its own params.
            // Any other row there, such as the feature info or the title without images, keeps its type.
            val params = if (items.size > 0 && items[0] is ProductTitleEntity) {
                (items[0] as ProductTitleEntity).productParams
            } else {
                variantSelector.params
            }
            // Row 0 is rebuilt from the current product with the kept params. Only that row is
            // rebound.
            items[0] = ProductTitleEntity(productModel.product, params)
            notifyItemChanged(0)
        }
    }

    fun setSimilarProducts(similarProducts: List<ProductSummary>) {
        // The list is stored even before a model exists, so the first rebuild from setProductModel
        // already includes it.
        this.similarProducts = similarProducts
        val productModel = productModel
        val variantSelector = variantSelection
        if (productModel == null || variantSelector == null) return
        rebuildItems(productModel, variantSelector)
    }

    /**
     * Photo taps from a review holder are passed straight to the screen listener.
     */
    override fun onReviewPhotoClicked(selectedPhoto: String, photoReviews: LinkedHashMap<String, Review>) {
        eventsListener.onReviewPhotoClicked(selectedPhoto, photoReviews)
    }

    /**
     * The new filter is stored before any rows change, so later binds of the featured header use
     * it.
     */
    override fun showReviews(filter: ReviewFilter, reviews: List<Review>) {
        reviewsFilter = filter
        // The insertion point is the first review row. If there is none, it is the row after the
        // one with index 7; if that row is missing too, the list is left unchanged.
        var startReviewIndex = items.indexOfFirst { it.index == 3 }
        if (startReviewIndex == -1) {
            startReviewIndex = items.indexOfFirst { it.index == 7 }
            if (startReviewIndex > -1) {
                ++startReviewIndex
            }
        }

        // Every row from the first to the last review row is removed, whatever its type. Removing
        // from the end keeps the lower indexes valid. For example, review rows at 6 to 8 are
        // removed as 8, 7, 6 and reported as a range of 3 starting at 6.
        var endReviewIndex = items.indexOfLast { it.index == 3 }
        if (startReviewIndex > -1) {
            if (endReviewIndex > -1 && endReviewIndex >= startReviewIndex) {
                for (i in endReviewIndex downTo startReviewIndex) {
                    items.removeAt(i)
                }
                notifyItemRangeRemoved(startReviewIndex, endReviewIndex - startReviewIndex + 1)
            }

            // New reviews go in at the same start position with the same display flags that
            // rebuildItems uses. An empty list inserts nothing.
            items.addAll(startReviewIndex, reviews.map { ProductFeedbackEntity(review = it, isSetMaxLines = true, isMineReview = false) })
            notifyItemRangeInserted(startReviewIndex, reviews.size)
        }
        // This event is tracked on every call, even when no rows changed.
        Analytics.trackEventWithAttributes(AnalyticsEventType.TRANSITION_TO_REVIEW_SECTION, Parameter("type", reviewsFilter?.id))
    }
}
