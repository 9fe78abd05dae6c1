package store.panda.client.samsungpay;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.samsung.android.sdk.samsungpay.v2.payment.CardInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentInfo.Amount;
import com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

import rx.subjects.BehaviorSubject;

import rx.Observable;

import store.panda.client.data.model.Checkout;
import store.panda.client.data.model.CartTotals;
import store.panda.client.presentation.util.Base64Encoder;

public class SamsungPayController {

    /**
     * onSuccess carries the encoded credential and the checkout id, not the order id.
     */
    public interface PaymentCallback {
        void onSuccess(String payload, long orderId);

        void onError();

        void onCancel();
    }

    private final Context context;

    private PaymentManager paymentManager;

    private final SamsungPayRequestBuilder requestProvider;
    private PaymentCallback callback;
    private final Base64Encoder messageDecoder;
    private BehaviorSubject<Boolean> resultSubject;

    public SamsungPayController(Context context,
                                Base64Encoder messageDecoder,
                                SamsungPayRequestBuilder requestProvider) {
        this.context = context;
        this.requestProvider = requestProvider;
        this.messageDecoder = messageDecoder;
        // Created once and shared by every checkAvailability call; each call emits into this same
        // instance.
        this.resultSubject = BehaviorSubject.create();
    }

    public void setCallback(PaymentCallback callback) {
        this.callback = callback;
    }

    /**
     * Requires the flag, a positive total, and a total that differs from the charity donation sum.
     * Example: total 100 with donation 100 gives false.
     */
    public boolean isEligibleForPayment(Checkout checkout, boolean isAnyPaymentProviderDelegationOrderEnabled) {
        return isAnyPaymentProviderDelegationOrderEnabled
                && checkout.getCartTotals().getTotalSum().getPrice() > 0
                && !checkout.getCartTotals().getTotalSum().equals(checkout.getCartTotals().getCharityDonationSum());
    }

    private void emitResult(Boolean result) {
        resultSubject.onNext(result);
    }

    public Observable<Boolean> checkAvailability() {
        // Below API 23 this reports false without contacting the Samsung Pay SDK.
        if (Build.VERSION.SDK_INT < 23) {
            emitResult(false);
        } else {
            final PartnerInfo partnerInfo = requestProvider.buildPartnerInfo();
            final SamsungPay samsungPay = new SamsungPay(context, partnerInfo);
            samsungPay.getSamsungPayStatus(new StatusListener() {
                @Override
                public void onSuccess(int status, Bundle bundle) {
                    // Only SPAY_READY counts as available; every other status emits false.
                    final boolean isReady = status == SamsungPay.SPAY_READY;
                    emitResult(isReady);
                }

                @Override
                public void onFail(int errorCode, Bundle bundle) {
                    emitResult(false);
                }
            });
        }
        return resultSubject
                .timeout(10L, TimeUnit.SECONDS)
                .onErrorReturn(throwable -> false);
    }

    public void startPayment(String orderId, CartTotals cartTotals, long checkoutId) {
        // A new PaymentManager is made for every payment. The listener below reads this field, not
        // a local copy.
        paymentManager = new PaymentManager(context, requestProvider.buildPartnerInfo());
        try {
            final Amount amount = requestProvider.buildAmount(cartTotals);
            final PaymentInfo paymentInfo = requestProvider.buildPaymentInfo(orderId, amount);
            PaymentManager.TransactionInfoListener listener = new PaymentManager.TransactionInfoListener() {
                @Override
                public void onCardInfoUpdated(CardInfo cardInfo) {
                    // Resends the unchanged amount; the total here does not depend on the chosen
                    // card.
                    paymentManager.updateAmount(amount);
                }

                @Override
                public void onSuccess(PaymentInfo paymentInfo, String paymentCredential, Bundle extraPaymentDataBundle) {
                    // With no callback set, the payment result is dropped.
                    if (callback != null) {
                        try {
                            // The credential is encoded before it is handed over. If encoding
                            // fails, onError is reported instead of onSuccess.
                            callback.onSuccess(messageDecoder.encode(paymentCredential), checkoutId);
                        } catch (UnsupportedEncodingException e) {
                            timber.log.Timber.e(e);
                            callback.onError();
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, Bundle errorData) {
                    if (callback != null) {
                        // -7: the user cancelled the payment
                        if (errorCode == -7) {
                            callback.onCancel();
                        } else {
                            callback.onError();
                        }
                    }
                }

                @Override
                public void onAddressUpdated(PaymentInfo updatedPaymentInfo) {
                    // ignore
                }
            };
            paymentManager.startInAppPay(paymentInfo, listener);
        } catch (Exception e) {
            timber.log.Timber.e(e);
            if (callback != null) {
                callback.onError();
            }
        }
    }
}
