package store.panda.client.presentation.screens.creditcards;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import rx.Subscriber;

import rx.Subscription;

import store.panda.client.data.model.CreditCard;
import store.panda.client.data.remote.body.IdListRequestBody;
import store.panda.client.repository.CreditCardRequests;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.SubscriptionUtils;

/**
 * Loads and deletes credit cards; at most one load and one delete subscription are kept, each new
 * one replacing the last.
 */
public class CreditCardsListPresenter extends BasePresenter<CreditCardsListView> {

    private final CreditCardRequests dataManager;
    private Subscription dataSubscription;
    private Subscription deleteSubscription;

    public CreditCardsListPresenter(CreditCardRequests dataManager) {
        this.dataManager = dataManager;
    }

    public void onSelectedAmountChanged(int selectedAmount) {
        // Ends selection mode once the last item is deselected.
        if (selectedAmount == 0) {
            getView().finishSelectionMode();
        }
    }

    @Override
    protected void onDetach() {
        SubscriptionUtils.unsubscribeIfActive(dataSubscription);
        SubscriptionUtils.unsubscribeIfActive(deleteSubscription);
    }

    public void onAddCardClick() {
        checkAttached();
        getView().startCreditCardCreateScreen();
    }

    public void loadCreditCards() {
        checkAttached();
        getView().showProgressScreen();
        // Drops any running load so an older response cannot overwrite newer data.
        SubscriptionUtils.unsubscribeIfActive(dataSubscription);
        dataSubscription = dataManager.getCreditCards()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CreditCard>>() {

                    @Override
                    public void onNext(List<CreditCard> result) {
                        checkAttached();
                        getView().showDataScreen();
                        // An empty list hides the floating add button; the empty view has its own
                        // add button.
                        if (result.size() == 0) {
                            getView().hideFab();
                        } else {
                            getView().showFab();
                        }
                        getView().setData(result);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        checkAttached();
                        timber.log.Timber.e(e);
                        getView().showErrorScreen();
                    }

                });
    }

    public void onBackClick() {
        checkAttached();
        getView().onBackClick();
    }

    public void deleteCards(HashMap<String, HashSet<String>> selectedIds) {
        checkAttached();
        getView().showProgressDialog();
        SubscriptionUtils.unsubscribeIfActive(deleteSubscription);
        // The map must hold a set under "ids", the key from CreditCardViewHolder.getSelectionKey;
        // new ArrayList<> of a missing entry throws NullPointerException.
        deleteSubscription = dataManager.getCreditCardsByQuery(new IdListRequestBody(new ArrayList<>(selectedIds.get("ids"))))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CreditCard>>() {
                    @Override
                    public void onNext(List<CreditCard> result) {
                        checkAttached();
                        getView().hideProgressDialog();
                        if (result.size() == 0) {
                            getView().hideFab();
                        } else {
                            getView().showFab();
                        }
                        // The returned list replaces the adapter's items without a refresh, then
                        // selection mode is ended.
                        getView().setDataNoNotify(result);
                        getView().finishSelectionMode();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        checkAttached();
                        getView().hideProgressDialog();
                        // On failure the list and selection mode stay as they are, so the delete
                        // can be tried again.
                        getView().showTextError(ApiErrorParser.parseError(e).getError());
                    }

                });
    }
}
