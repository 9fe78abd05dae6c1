/*
 * Presenter for a paged list of reviews that drives ProductOrShopReviewsView from repository
 * results. loadReviews fetches the filters and then requests the first page, passing the filter
 * data along so the filters are shown once. Like, dislike and action requests check login through
 * AuthInteractor first, and the other methods forward straight to the view.
 */
package store.panda.client.presentation.screens.reviews.productshopreviews

import timber.log.Timber
import store.panda.client.form.ReviewDraft
import store.panda.client.paging.PagingRequest
import store.panda.client.paging.PagingResult
import store.panda.client.data.model.Review
import store.panda.client.data.remote.misc.ReviewFilter
import store.panda.client.data.remote.misc.ReviewFiltersData
import store.panda.client.data.remote.params.FilterPageParams
import store.panda.client.mapper.ReviewsResponseMapper
import store.panda.client.repository.AuthInteractor
import store.panda.client.repository.ReviewRepository
import store.panda.client.presentation.base.BasePresenter

class ProductShopReviewsPresenter(
    private val reviewPagingMapper: ReviewsResponseMapper,
    private val reviewProvider: ReviewRepository,
    private val authProvider: AuthInteractor) : BasePresenter<ProductOrShopReviewsView>() {

    /**
     * Guests get the dialog instead of a request. On failure the error goes only to Timber.e, and the
     * view is left unchanged.
     */
    fun likeReview(review: Review) = when {
        authProvider.isLoggedIn() ->
            subscribe(reviewProvider.like(review), { view.updateReview(it) }, { Timber.e(it) })
        else ->
            view.showUnauthorizedAlertDialog(true)
    }

    /**
     * Same flow as likeReview: for a logged-in user, the review the repository emits replaces the
     * one on screen.
     */
    fun dislikeReview(review: Review) = when {
        authProvider.isLoggedIn() ->
            subscribe(reviewProvider.dislike(review), { view.updateReview(it) }, { Timber.e(it) })
        else ->
            view.showUnauthorizedAlertDialog(true)
    }

    fun requestAuthorization() = view.showAuthorizationScreen()

    fun loadReviews(filtersOnly: Boolean, initialFilter: ReviewFilter?, id: String) {
        // If the filters fail to load, no review page is requested and the error view is shown.
        subscribe(reviewProvider.fetchFilters(),
            { fetchReviewsPage(filtersOnly, initialFilter, id, PagingRequest(), it) },
            { view.showErrorView() })
    }

    fun openDobroInfo(dobroInfo: String) = view.showDobroInfoScreen(dobroInfo)

    fun fetchReviewsPage(
            filtersOnly: Boolean,
            initialFilter: ReviewFilter?,
            id: String,
            request: PagingRequest = PagingRequest(),
            reviewFiltersData: ReviewFiltersData? = null) {
        // A request without an offset is a first page, so the list is cleared under a loading
        // state; requests for later pages skip this and keep the current list.
        if (!request.hasOffset) {
            view.showLoadingView()
            view.clearReviews()
        }
        val filterParams = FilterPageParams()
            .limit(50)
            .offset(request.offset)
            .filter(initialFilter?.id)
        val providerFunction = when {
            // filtersOnly selects the photo-review query; both queries use the same 50-item limit,
            // the request offset and the optional filter id.
            filtersOnly -> reviewProvider.fetchPhotoReviews(id, filterParams)
            else -> reviewProvider.fetchReviews(id, filterParams)
        }
        subscribe(
            providerFunction.map { reviewPagingMapper.map(it) },
            {
                // Filters are shown only when filter data was passed in, which loadReviews does
                // for the first page only.
                reviewFiltersData?.run { view.showFilters(filters) }
                view.showReviews(it.list)
                view.applyPagingResult(PagingResult(it.offset, it.total))
            },
            { view.showErrorView() }
        )
    }


    fun openReviewFullScreen(selectedPhoto: String, photoReviews: LinkedHashMap<String, Review>) {
        // The position is the selected key's index in the map's insertion order: keys a, b, c with
        // b selected gives 1, and a missing key gives -1.
        view.showReviewFullScreen(photoReviews, photoReviews.keys.indexOf(selectedPhoto))
    }

    fun openReviewActions(review: Review) {
        when {
            // Login is checked first, so a guest never sees the already-reported message.
            !authProvider.isLoggedIn() ->
                view.showUnauthorizedAlertDialog(false)
            review.isReported ->
                view.showAlreadyReportedReviewMessage()
            else ->
                view.showReviewActions(review)
        }
    }

    fun openProduct(productParams: ReviewDraft) = view.showProductScreen(productParams)
}
