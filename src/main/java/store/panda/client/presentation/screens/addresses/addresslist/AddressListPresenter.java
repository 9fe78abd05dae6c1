/*
 * Drives the address list screen. It loads the list, handles a click on an address in either
 * screen mode, sends the selected ids and shows the list that comes back, and merges results from
 * the create and detail screens into the view. Each network call runs on the io scheduler and
 * reports back on the main thread. A progress screen or dialog is shown first, then data, an error
 * screen or a snackbar message. Each of the three request kinds has its own Subscription field: a
 * new request cancels the previous one of the same kind, and onDetach cancels all three so no
 * callback reaches a detached view.
 */
package store.panda.client.presentation.screens.addresses.addresslist;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import rx.Subscriber;

import timber.log.Timber;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import store.panda.client.data.model.Address;
import store.panda.client.data.model.Placeholder;
import store.panda.client.data.remote.body.DeliveryProfileBody;
import store.panda.client.data.remote.body.IdListBody;
import store.panda.client.repository.AddressRequests;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.SubscriptionUtils;

public class AddressListPresenter extends BasePresenter<AddressListView> {

    /**
     * One slot per request kind; unsubscribing before reassigning keeps at most one live request
     * of each kind.
     */
    private Subscription addressesSubscription;
    private Subscription addressesByIdsSubscription;
    private Subscription deleteSubscription;

    private final AddressRequests addressesInteractor;

    public AddressListPresenter(AddressRequests addressesInteractor) {
        this.addressesInteractor = addressesInteractor;
    }

    /**
     * Expects the ids under the key "ids". The returned list replaces the view's data, and
     * selection mode is closed.
     */
    public void deleteSelectedAddresses(HashMap<String, HashSet<String>> selectedIds) {
        checkAttached();
        getView().showProgressDialog();
        SubscriptionUtils.unsubscribeIfActive(addressesByIdsSubscription);
        addressesByIdsSubscription = addressesInteractor.getAddressesByQuery(new IdListBody(new ArrayList<>(selectedIds.get("ids"))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Address>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        checkAttached();
                        getView().hideProgressDialog();
                        getView().showTextError(ApiErrorParser.parseError(e).getError());
                    }

                    @Override
                    public void onNext(List<Address> response) {
                        checkAttached();
                        getView().hideProgressDialog();
                        // An empty list hides the FAB, leaving the empty view's own add button as
                        // the way to create an address.
                        if (response.size() == 0) {
                            getView().hideFab();
                        } else {
                            getView().showFab();
                        }
                        getView().setDataNoNotify(response);
                        getView().finishSelectionMode();
                    }
                });
    }

    /**
     * When the selection drops to zero items, the action mode closes.
     */
    public void onSelectedAmountChanged(int amount) {
        if (amount == 0) {
            getView().finishSelectionMode();
        }
    }

    @Override
    protected void onDetach() {
        SubscriptionUtils.unsubscribeIfActive(addressesSubscription);
        SubscriptionUtils.unsubscribeIfActive(addressesByIdsSubscription);
        SubscriptionUtils.unsubscribeIfActive(deleteSubscription);
    }

    public void loadAddresses() {
        checkAttached();
        getView().showProgressScreen();
        // A retry cancels a load that is still running, so only the latest response updates the
        // screen.
        SubscriptionUtils.unsubscribeIfActive(addressesSubscription);
        addressesSubscription = addressesInteractor.getAddresses2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Address>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        checkAttached();
                        Timber.e(error);
                        getView().showErrorScreen();
                    }

                    @Override
                    public void onNext(List<Address> data) {
                        checkAttached();
                        getView().showDataScreen();
                        if (data.size() == 0) {
                            getView().hideFab();
                        } else {
                            getView().showFab();
                        }
                        getView().setData(data);
                    }
                });
    }

    public void onBackClicked() {
        checkAttached();
        getView().onBackClick();
    }

    /**
     * isFirstAddress is true only for a count of 0, for example when the empty view's button is
     * used.
     */
    public void openAddressCreate(int addressesCount) {
        checkAttached();
        boolean isFirstAddress = addressesCount == 0;
        getView().startAddressCreateScreen(isFirstAddress);
    }

    public void onAddressCreated(Address address) {
        checkAttached();
        getView().addAddress(address);
        getView().showFab();
    }

    /**
     * Linear search by id: the first match is replaced and the search stops, and an id not in the
     * list changes nothing.
     */
    public void replaceAddress(List<Address> addresses, Address addressToReplace) {
        checkAttached();
        for (int i = 0; i < addresses.size(); i++) {
            if (addresses.get(i).getId().equals(addressToReplace.getId())) {
                getView().changeAddress(i, addressToReplace);
                return;
            }
        }
    }

    /**
     * Mode 0 opens the detail screen. Mode 1 sends the address id in a DeliveryProfileBody and, on
     * success, finishes the screen with RESULT_OK. Any other mode does nothing.
     */
    public void onAddressClick(Address address, int screenMode) {
        checkAttached();
        if (screenMode == 0) {
            getView().startAddressDetailActivity(address);
        } else if (screenMode == 1) {
            getView().showProgressDialog();

            SubscriptionUtils.unsubscribeIfActive(deleteSubscription);
            deleteSubscription = addressesInteractor.getDeliveryInfo(
                    new DeliveryProfileBody(address.getId())
            )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Placeholder>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable error) {
                            checkAttached();
                            getView().hideProgressDialog();
                            getView().showTextError(ApiErrorParser.parseError(error).getError());
                        }

                        @Override
                        public void onNext(Placeholder data) {
                            checkAttached();
                            getView().hideProgressDialog();
                            getView().setResultAndFinish();
                        }
                    });
        }
    }
}
