/*
 * Drives the filter screen. It loads the available filters for the current tag selection,
 * validates and applies the user's choices, and keeps a TagSelection in line with FilterParameters
 * so the view shows matching tags. loadFilters and openCategory first adjust category tags and
 * then call loadAllFilters. That method fetches filters for the sorted tags, maps the response
 * together with the selection into view data, and hands the result to the view. onApplyClicked
 * validates the price range and then rebuilds tags through bindFilterTags. The only stored
 * subscription is the apply debounce timer, which onDetach cancels.
 */
package store.panda.client.presentation.screens.filters

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.functions.Action0
import rx.functions.Action1
import store.panda.client.data.model.BooleanFilter
import store.panda.client.data.model.Category
import store.panda.client.data.model.FilterTag
import store.panda.client.data.model.PriceFilter
import store.panda.client.data.remote.misc.FiltersResponse
import store.panda.client.data.remote.params.CatalogParams
import store.panda.client.analytics.Analytics
import store.panda.client.mapper.CatalogFilterMapper
import store.panda.client.repository.FilterTagFactory
import store.panda.client.repository.OrderInteractor
import store.panda.client.presentation.base.BasePresenter
import store.panda.client.presentation.screens.catalog.TagSelection
import store.panda.client.presentation.util.ApiErrorParser
import store.panda.client.presentation.util.SubscriptionUtils

@SuppressLint("StaticFieldLeak")
class FiltersPresenter(private val filtersProvider: OrderInteractor,
                       private val tagsProvider: FilterTagFactory,
                       private val mapper: CatalogFilterMapper,
                       private val context: Context) : BasePresenter<FiltersView>() {

    /**
     * Holds only the pending debounce timer started by debounceApply.
     */
    private var subscription: Subscription? = null

    /**
     * Updates the selection first, so the view receives the sorted tags after all additions and
     * removals.
     */
    private fun bindFilterTags(filtersAdapter: FilterParameters, catalogTags: TagSelection) {
        addFilterTags(filtersAdapter, catalogTags)
        view.showTags(catalogTags.sortedTags)
    }

    // Tag type ids: 15 sort, 16 price from, 17 price to, 18 filter, 19 fast delivery, 20 high rating, 21 discount
    private fun addFilterTags(filterParameters: FilterParameters, catalogTags: TagSelection) {
        // Each of the four known sort keys adds its sort tag. Any other value removes the first
        // sort-type tag instead.
        when (filterParameters.sort) {
            "orders_desc" -> {
                catalogTags.addTag(tagsProvider.ordersSortTag())
            }
            "pandao_discount_desc" -> {
                catalogTags.addTag(tagsProvider.discountSortTag())
            }
            "price_acs" -> {
                catalogTags.addTag(tagsProvider.priceSortTag(true))
            }
            "price_desc" -> {
                catalogTags.addTag(tagsProvider.priceSortTag(false))
            }
            else -> catalogTags.removeFirstTagOfType(15)
        }

        // Each bound is handled on its own: if it changed, its tag is added; if not, the first tag
        // of its type is removed. For example, if only the lower bound changed, a min tag is added
        // and the first type-17 tag is dropped.
        val priceFromChanged = filterParameters.isPriceFromChanged
        val priceToChanged = filterParameters.isPriceToChanged
        if (priceFromChanged && priceToChanged) {
            catalogTags.addTag(tagsProvider.minPriceTag(filterParameters.priceFrom))
            catalogTags.addTag(tagsProvider.maxPriceTag(filterParameters.priceTo))
        } else if (priceFromChanged) {
            catalogTags.addTag(tagsProvider.minPriceTag(filterParameters.priceFrom))
            catalogTags.removeFirstTagOfType(17)
        } else if (priceToChanged) {
            catalogTags.addTag(tagsProvider.maxPriceTag(filterParameters.priceTo))
            catalogTags.removeFirstTagOfType(16)
        } else {
            catalogTags.removeFirstTagOfType(16)
            catalogTags.removeFirstTagOfType(17)
        }

        if (filterParameters.fastDelivery) {
            catalogTags.addTag(tagsProvider.fastDeliveryTag())
        } else {
            catalogTags.removeFirstTagOfType(19)
        }

        if (filterParameters.highRating) {
            catalogTags.addTag(tagsProvider.highRatingTag())
        } else {
            catalogTags.removeFirstTagOfType(20)
        }

        if (filterParameters.hasDiscount) {
            catalogTags.addTag(tagsProvider.hasDiscountTag())
        } else {
            catalogTags.removeFirstTagOfType(21)
        }

        // appliedFilters maps a filter id to its selected values, and every value becomes its own
        // BooleanFilter tag. For example, one filter with two selected values yields two tags.
        val appliedFilters = filterParameters.appliedFilters
        val newTags = mutableListOf<FilterTag<out Parcelable>>()

        appliedFilters.appliedFilters
                .forEach { tag ->
                    val filterId = tag.key
                    tag.value.forEach {
                        newTags.add(FilterTag.createFilterTag(BooleanFilter(it, filterId, appliedFilters.getFilterName(filterId, it))))
                    }
                }

        // When no filters are selected, every type-18 tag is removed, not just the first one.
        if (!newTags.isEmpty()) {
            catalogTags.mergeTags(newTags)
        } else {
            catalogTags.removeAllTagsOfType(18)
        }

    }

    /**
     * Cancelling the previous timer before starting a new one means rapid calls keep restarting
     * the 500 ms wait. The empty observable emits nothing, so NoOpAction never runs; only the
     * completion callback fires.
     */
    fun debounceApply(forceFilterShow: Boolean) {
        view.hideApplyButton()
        SubscriptionUtils.unsubscribeIfActive(subscription)
        // the view is updated once the delayed stream completes
        subscription = subscribe(Observable.empty<Any>().delay(500, TimeUnit.MILLISECONDS), NoOpAction, ApplyErrorLogger, object : Action0 {
            override fun call() {
                if (forceFilterShow) {
                    view.showResetButton()
                } else {
                    view.hideResetButton()
                }
                view.showApplyButton()
            }
        })
    }

    override fun onDetach() {
        SubscriptionUtils.unsubscribeIfActive(subscription)
    }

    fun onFiltersCleared() {
        view.showResults()
    }

    /**
     * The category passed on is the "all categories" one built from the context.
     */
    fun loadFilters(catalogTags: TagSelection) {
        view.showLoading()

        val category = Category.createAllCategoriesCategory(context)

        addCategoryTag(catalogTags, category)

        loadAllFilters(catalogTags, false)
    }

    /**
     * If a type-3 tag exists, an all-categories tag is added only when that tag's Category id is
     * "best" or "points"; other existing tags stay as they are. If there is no type-3 tag, the
     * given category's tag is added.
     */
    private fun addCategoryTag(catalogTags: TagSelection, category: Category) {
        val tag = catalogTags.findTypeThreeTag()
        if (tag != null) {
            // The inner let yields the id only for those two ids, so the non-null check is true
            // exactly when one of them matches.
            if ((tag.content as? Category)?.id?.let { if (it == "best" || it == "points") it else null } != null) {
                catalogTags.addTag(FilterTag.createCategoryAllTag(category))
            }
        } else {
            catalogTags.addTag(tagsProvider.categoryTag(category))
        }
    }

    fun updateTags(filtersAdapter: FilterParameters, catalogTags: TagSelection) {
        bindFilterTags(filtersAdapter, catalogTags)
    }

    /**
     * The hideLoading call runs in both the success and the error callback. Errors are logged.
     */
    private fun loadAllFilters(catalogTags: TagSelection, onCategoryOpened: Boolean) {
        view.showLoading()

        // The request uses the selection's sorted tags, and the same selection is passed to the
        // mapper along with the response's allFilters.
        subscribe(filtersProvider.fetchFilters(CatalogParams().catalogTags(catalogTags.sortedTags))
                .map({ t: FiltersResponse ->
                    mapper.map(FiltersRawData(t.allFilters, catalogTags))
                }),
                Action1 {
                    // Opening a category passes clean as false; the initial load passes true.
                    view.showFilters(it, !onCategoryOpened)
                    view.showApplyButton()
                    view.hideLoading()
                },
                Action1<Throwable> {
                    LoadErrorLogger.call(it)
                    // On failure the reset button is hidden, but the apply button is still shown.
                    view.hideResetButton()
                    view.showApplyButton()
                    view.hideLoading()
                })
    }

    fun onApplyClicked(filtersAdapter: FilterParameters, catalogTags: TagSelection) {
        view.resetErrors()

        // The prices stay at -1 when there is no price filter, so updatePriceRange leaves the
        // bounds untouched.
        var priceFrom: Float = -1f
        var priceTo: Float = -1f

        var isValid = true
        filtersAdapter.priceFilter?.let {
            priceTo = filtersAdapter.currentPriceTo
            priceFrom = filtersAdapter.currentPriceFrom
            isValid = isPriceRangeValid(it, priceFrom, priceTo)
        }


        // On success it drops the first type-6 tag, stores the range, rebuilds the tags and
        // switches the view to results.
        if (isValid) {
            catalogTags.removeFirstTagOfType(6)
            filtersAdapter.updatePriceRange(priceFrom, priceTo)

            bindFilterTags(filtersAdapter, catalogTags)
            view.showResults()
        } else {
            view.showPriceError()
        }
    }

    /**
     * A -1 bound skips its checks. For example, with a filter range of 100 to 500, a lower bound
     * of 50 fails, and a pair of 200 and 150 fails the ordering check.
     */
    private fun isPriceRangeValid(priceFilter: PriceFilter, priceFrom: Float, priceTo: Float): Boolean {
        if (priceTo > -1 && priceFrom > -1 && (priceFrom > priceTo || priceTo < priceFrom)) {
            view.showPriceError()
            return false
        }

        if (priceFrom > -1 && priceFrom < priceFilter.priceFrom.price) {
            return false
        }

        if (priceTo > -1 && priceTo > priceFilter.priceTo.price) {
            return false
        }

        return true
    }

    /**
     * Swaps in the new category tag and clears the price and filter tags before reloading filters
     * with onCategoryOpened set to true.
     */
    fun openCategory(category: Category, catalogTags: TagSelection) {
        catalogTags.removeFirstTagOfType(6)
        catalogTags.addTag(tagsProvider.categoryTag(category))
        catalogTags.removeFirstTagOfType(16)
        catalogTags.removeFirstTagOfType(17)
        catalogTags.removeAllTagsOfType(18)

        loadAllFilters(catalogTags, true)
    }

    /**
     * Serves as the onNext action for the debounce stream, which never emits.
     */
    private object NoOpAction : Action1<Any> {
        override fun call(t: Any) {
        }
    }

    /**
     * Used as the error action of the debounce stream.
     */
    private object ApplyErrorLogger : Action1<Throwable> {
        override fun call(e: Throwable?) {
            ApiErrorParser.parseError(e)
        }
    }

    /**
     * Used first by loadAllFilters' error callback, before it updates the buttons and loading
     * state.
     */
    private object LoadErrorLogger : Action1<Throwable> {
        override fun call(e: Throwable?) {
            ApiErrorParser.parseError(e)
        }
    }

    /**
     * Only the category with id "best" turns on both the toggle and the enabled flag; every other
     * category gets false for both.
     */
    fun showCategory(category: Category) {
        val showPointsProducts = "best" == category.id
        view.showCategory(category, showPointsProducts, showPointsProducts)
    }

    /**
     * Records the reset event, then shows the given defaults with clean set to true.
     */
    fun resetFilters(defaultFilters: FiltersEntity) {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_RESET_FILTERS)
        view.showFilters(defaultFilters, true)
        view.hideResetButton()
    }
}
