package store.panda.client.presentation.screens.discussions.show;

import store.panda.client.data.model.Discussion;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.repository.ProductInteractor;
import timber.log.Timber;

/**
 * Shows one dispute. A dispute known only by its id (a stub, e.g. from a push or a link) is
 * loaded first (GET v2/order/discussion/{orderId}); a full one is shown as it is.
 */
public class ShowDiscussionPresenter extends BasePresenter<ShowDiscussionView> {

    private final ProductInteractor productInteractor;

    private Discussion discussion;
    /**
     * The dispute is keyed by its order: the id it was opened with.
     */
    private String orderId;

    public ShowDiscussionPresenter(ProductInteractor productInteractor) {
        this.productInteractor = productInteractor;
    }

    public void init(Discussion discussion) {
        checkAttached();
        this.discussion = discussion;
        this.orderId = discussion.getId();
        if (discussion.isStub()) {
            loadDiscussion();
        } else {
            getView().showDiscussion(discussion);
        }
    }

    /**
     * Also the retry after a failed load.
     */
    public void loadDiscussion() {
        checkAttached();
        getView().showLoading();
        subscribe(productInteractor.fetchDiscussion(orderId), loaded -> {
            discussion = loaded;
            if (isViewAttached()) {
                getView().showDiscussion(loaded);
            }
        }, error -> {
            Timber.e(error);
            if (isViewAttached()) {
                getView().showError();
            }
        });
    }

    /**
     * The dispute is talked over with the seller in the merchant chat of its order.
     */
    public void onChatClicked() {
        checkAttached();
        getView().openMerchantChat(orderId);
    }
}
