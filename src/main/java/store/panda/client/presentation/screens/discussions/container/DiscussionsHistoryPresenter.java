/*
 * Presenter for the discussions screen. After an attached view calls initialize, it sets the title
 * and loads, showing progress first and then turning the interactor's hasProducts answer into the
 * view's data, empty or error state.
 */
package store.panda.client.presentation.screens.discussions.container;

import rx.Subscriber;

import store.panda.client.repository.ProductInteractor;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.ApiErrorParser;

public class DiscussionsHistoryPresenter extends BasePresenter<DiscussionsHistoryView> {

    private final ProductInteractor interactor;

    public DiscussionsHistoryPresenter(final ProductInteractor interactor) {
        this.interactor = interactor;
    }

    public void loadDiscussions() {
        getView().showProgressView();
        // Example: if hasProducts emits true, showDataView runs; if false, showEmptyView runs. An
        // error goes to ApiErrorParser and then to showErrorView, so a retry from the error state
        // starts again at progress.
        subscribe(interactor.hasProducts(), new Subscriber<Boolean>() {

            @Override
            public void onNext(Boolean hasProducts) {
                if (hasProducts) {
                    getView().showDataView();
                } else {
                    getView().showEmptyView();
                }
            }

            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                ApiErrorParser.parseError(e);
                getView().showErrorView();
            }
        });
    }

    @Override
    protected void onDetach() {}

    public void initialize() {
        // Checked first because every later step calls getView.
        checkAttached();
        getView().initTitle();
        loadDiscussions();
    }
}
