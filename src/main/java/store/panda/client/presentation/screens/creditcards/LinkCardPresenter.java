/*
 * Fetches the payment link for the link-card screen, passes the result to LinkCardView, and
 * records analytics for the request, its success and its failure. loadPaymentLink runs the request
 * on an IO thread and delivers the result on the main thread. The single subscription field is
 * replaced on each load and cancelled on detach, so no results arrive once the view is gone.
 */
package store.panda.client.presentation.screens.creditcards;

import rx.Subscriber;
import rx.Subscription;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.Analytics.AnalyticsEventType;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.repository.CreditCardRequests;
import store.panda.client.data.model.ApiResponse;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.SubscriptionUtils;

public class LinkCardPresenter extends BasePresenter<LinkCardView> {

    private final CreditCardRequests dataManager;

    private Subscription subscription;

    public LinkCardPresenter(CreditCardRequests accountManager) {
        dataManager = accountManager;
    }

    @Override
    protected void onDetach() {
        SubscriptionUtils.unsubscribeIfActive(subscription);
    }

    public void loadPaymentLink() {
        // The view must be attached, because getView is used straight away.
        checkAttached();
        getView().showLoadingView();
        // Cancels any earlier load so that a retry does not leave two requests racing to update
        // the view.
        SubscriptionUtils.unsubscribeIfActive(subscription);
        Analytics.trackEventWithAttributes(AnalyticsEventType.QUERY_PAYMENT);
        subscription = dataManager.getPaymentLink2()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String link) {
                        getView().showPaymentLink(link);
                        Analytics.trackEventWithAttributes(AnalyticsEventType.QUERY_PAYMENT_SUCCESS);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The parsed error only provides the code sent to analytics; the view just
                        // gets its generic error state.
                        ApiResponse error = ApiErrorParser.parseError(e);
                        getView().showErrorView();
                        Analytics.trackEventWithAttributes(
                                AnalyticsEventType.QUERY_PAYMENT_FAILURE
                                , new Parameter("code", String.valueOf(error.getCode()))
                        );
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    public void onCloseClick() {
        checkAttached();
        getView().finishScreen();
    }

}
