/*
 * Runs the two network steps of a phone change and keeps each in its own subscription. verifyPhone
 * checks the normalized number with phoneCheckManager and, on success, asks the view to open the
 * verification screen. The view later calls changePhone with the token and session id from that
 * screen, which saves the number through changePhoneManager and sends the view back on success.
 * Both requests run on the io scheduler, deliver on the main thread, and are cancelled when
 * restarted or when the view detaches.
 */
package store.panda.client.presentation.screens.profile.phonechange;

import rx.Subscriber;
import rx.Subscription;

import store.panda.client.data.model.Country;
import store.panda.client.data.remote.misc.PlaceholderResponse;
import store.panda.client.repository.AuthInteractor;
import store.panda.client.repository.AddressRequests;
import store.panda.client.repository.CountryRepository;
import store.panda.client.verification.VerificationPresenter;
import store.panda.client.presentation.base.BasePhoneCheckPresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.PhoneUtils;
import store.panda.client.presentation.util.SubscriptionUtils;

public class PhoneChangePresenter extends BasePhoneCheckPresenter<PhoneChangeView> {

    /**
     * At most one change request and one check request are in flight; each is unsubscribed before
     * a new one replaces it.
     */
    private Subscription changePhoneSubscription;
    private Subscription phoneCheckSubscription;
    private final AuthInteractor phoneCheckManager;
    private final CountryRepository profileDataManager;
    private final AddressRequests changePhoneManager;

    public PhoneChangePresenter(VerificationPresenter verificationPresenter, CountryRepository profileDataManager, AuthInteractor phoneCheckManager, AddressRequests changePhoneManager) {
        super(verificationPresenter);
        this.profileDataManager = profileDataManager;
        this.phoneCheckManager = phoneCheckManager;
        this.changePhoneManager = changePhoneManager;
    }

    public void verifyPhone(final String phone, Boolean phoneEnterDone) {
        // The view must be attached; if phoneEnterDone is false no request is made and only the
        // format error is shown.
        checkAttached();

        if (phoneEnterDone) {
            getView().hidePhoneOccupiedError();
            getView().showProgressDialog();

            SubscriptionUtils.unsubscribeIfActive(phoneCheckSubscription);
            phoneCheckSubscription = phoneCheckManager.fetchProfile(PhoneUtils.normalizePhone(phone))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<PlaceholderResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every failure hides progress, shows the parsed message in a snackbar
                            // and disables the button; a code of 201 additionally marks the input
                            // field as occupied.
                            getView().hideProgressDialog();
                            getView().showCheckError(ApiErrorParser.parseError(e).getError());
                            getView().changeEnterButtonState(false);

                            // 201: the phone number is already taken
                            if (ApiErrorParser.parseError(e).getCode() == 201) {
                                getView().showPhoneOccupiedError();
                            }
                        }

                        @Override
                        public void onNext(PlaceholderResponse placeholderResponse) {
                            getView().hideProgressDialog();
                            getView().openPhoneVerifyScreen(phone);
                        }
                    });

        } else {
            getView().showPhoneFormatError();
        }
    }

    public void updateEnterButtonState(boolean state) {
        getView().changeEnterButtonState(state);
    }

    public void setInitialPhone(String phone) {
        // A null or empty phone falls back to the current country, e.g. an empty string leads to
        // setCode with that country's calling code.
        if (phone != null && !phone.isEmpty()) {
            getView().setPhoneNumber(phone);
        } else {
            Country country = profileDataManager.findCurrentCountry();
            getView().setCode(country.getCallingCode());
        }
    }

    public void showVerificationError(String error) {
        getView().showPhoneVerificationError(error);
    }

    @Override
    protected void onDetach() {
        // Cancelling both requests stops their callbacks from calling getView after the view has
        // gone.
        SubscriptionUtils.unsubscribeIfActive(changePhoneSubscription);
        SubscriptionUtils.unsubscribeIfActive(phoneCheckSubscription);
    }

    /**
     * token and sessionId come from the verification screen; a failure shows the retry dialog and
     * disables the enter button.
     */
    public void changePhone(String phone, String token, String sessionId) {
        checkAttached();
        getView().showProgressDialog();

        SubscriptionUtils.unsubscribeIfActive(changePhoneSubscription);
        changePhoneSubscription = changePhoneManager.saveDeliveryProfile(PhoneUtils.normalizePhone(phone), token, sessionId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PlaceholderResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgressDialog();
                        getView().showchangePhoneErrorDialog();
                        getView().changeEnterButtonState(false);

                    }

                    @Override
                    public void onNext(PlaceholderResponse placeholderResponse) {
                        getView().hideProgressDialog();
                        getView().backToProfileEditSreeen();
                    }
                });
    }

}
