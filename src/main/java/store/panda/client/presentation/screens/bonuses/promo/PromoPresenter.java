/*
 * Applies a promo code for the attached PromoView through AccountRepository. applyPromoCode checks
 * for an empty code, puts the view into its progress state, and runs the request on the io
 * scheduler with results on the main thread. Both success and failure end the progress state, show
 * a dialog and send an analytics event tagged with the outcome. Only one request subscription is
 * held at a time, and onDetach cancels it.
 */
package store.panda.client.presentation.screens.bonuses.promo;

import android.text.TextUtils;

import rx.Subscriber;
import rx.Subscription;

import store.panda.client.data.remote.misc.ErrorResponse;
import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.repository.AccountRepository;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.SubscriptionUtils;

public class PromoPresenter extends BasePresenter<PromoView> {
    private final AccountRepository promoRepository;
    private Subscription subscription;

    public PromoPresenter(final AccountRepository promoRepository) {
        this.promoRepository = promoRepository;
    }

    public void applyPromoCode(final String promoCode) {
        checkAttached();
        getView().hideKeyboard();
        // Null or empty codes only get the empty-code dialog and never reach the repository. The
        // activity trims the text first, so input made only of spaces lands here too.
        if (TextUtils.isEmpty(promoCode)) {
            getView().showEmptyPromoCodeMessage();
        } else {
            getView().applyProgressState();
            // Cancels a previous request that is still running, so repeated submits can't deliver
            // two results.
            SubscriptionUtils.unsubscribeIfActive(subscription);
            subscription = promoRepository.applyPromocode(promoCode)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ErrorResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(final Throwable error) {
                            // Progress is cleared before the dialog, so the field is editable
                            // again once the user dismisses the error.
                            getView().disableProgressState();
                            getView().showError(ApiErrorParser.parseError(error).getError());
                            Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_APPLY_PROMOCODE,
                                    new Parameter("type", "failure"));
                        }

                        @Override
                        public void onNext(final ErrorResponse errorResponse) {
                            getView().disableProgressState();
                            // On success, the emitted ErrorResponse carries the text to show. The
                            // screen closes only after the user confirms this dialog, through
                            // closeWithSuccess.
                            getView().showPromoInfo(errorResponse.getMessage());
                            Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_APPLY_PROMOCODE,
                                    new Parameter("type", "success"));
                        }
                    });
        }
    }

    @Override
    protected void onDetach() {
        SubscriptionUtils.unsubscribeIfActive(subscription);
    }

    public void closeWithSuccess() {
        // Called from the success dialog's OK button.
        getView().closeScreenWithSuccess();
    }
}
