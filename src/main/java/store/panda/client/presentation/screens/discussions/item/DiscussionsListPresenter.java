package store.panda.client.presentation.screens.discussions.item;

import rx.Subscriber;

import rx.Subscription;

import store.panda.client.data.model.DiscussionWithProduct;
import store.panda.client.data.remote.misc.DiscussionsResponse;
import store.panda.client.data.remote.params.StatusPageParams;
import store.panda.client.repository.ProductInteractor;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.screens.discussions.container.DiscussionsPagerAdapter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.SubscriptionUtils;
import store.panda.client.paging.PagingRequest;
import store.panda.client.paging.PagingResult;

public class DiscussionsListPresenter extends BasePresenter<DiscussionsView> {
    private final ProductInteractor discussionsApi;
    private Subscription subscription;

    public DiscussionsListPresenter(ProductInteractor discussionsApi) {
        super();
        this.discussionsApi = discussionsApi;
    }

    /**
     * Starts from a fresh PagingRequest, which the full method treats as a new first load unless
     * isLoadMore() says otherwise.
     */
    public void loadDiscussions(DiscussionsPagerAdapter.Tab status) {
        this.loadDiscussions(status, new PagingRequest());
    }

    /**
     * The empty-state texts are set before loading so an empty result already shows the right
     * message.
     */
    public void reload(DiscussionsPagerAdapter.Tab status) {
        this.checkAttached();
        this.getView().showEmptyState(status);
        this.loadDiscussions(status);
    }

    @Override
    protected void onDetach() {
        // Cancels any request in flight so no callback reaches a detached view.
        SubscriptionUtils.unsubscribeIfActive(this.subscription);
    }

    public void loadDiscussions(DiscussionsPagerAdapter.Tab status, PagingRequest request) {
        this.checkAttached();
        // Only the newest request can deliver, so an earlier slower response cannot overwrite
        // newer results.
        SubscriptionUtils.unsubscribeIfActive(this.subscription);
        // A first load clears the list and shows progress. A load-more keeps the current items and
        // view.
        if(!request.isLoadMore()) {
            this.getView().clearList();
            this.getView().showProgressView();
        }

        // A null tab requests every status, 50 items per page. For example, offset 100 asks for
        // items 100 to 149.
        String statusVal = status == null ? "all" : status.getValue();
        StatusPageParams pageParams = new StatusPageParams().status(statusVal).limit(Integer.valueOf(50)).offset(Integer.valueOf(request.getOffset()));
        this.subscription = this.discussionsApi.fetchProductList(pageParams).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<DiscussionsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ApiErrorParser.parseError(e);
                DiscussionsListPresenter.this.getView().showErrorView();
            }

            @Override
            public void onNext(DiscussionsResponse response) {
                // Items are shown before the paging result, so the adapter learns offset and total
                // after the page is in place.
                DiscussionsListPresenter.this.getView().showDiscussions(response.getDiscussions());
                DiscussionsListPresenter.this.getView().applyPagingResult(new PagingResult(response.getOffset(), response.getTotal()));
            }
        });
    }

    public void openDiscussion(DiscussionWithProduct item) {
        this.checkAttached();
        this.getView().openDiscussion(item);
    }
}
