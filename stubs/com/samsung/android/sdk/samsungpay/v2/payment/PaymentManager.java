// Stand-in for com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager (Samsung Pay SDK, a
// vendor jar no registry serves). There is no Samsung Pay app here, so an in-app payment fails at
// once (on the main looper) with ERROR_NOT_SUPPORTED.
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

public final class PaymentManager {

    private final Context context;
    private final PartnerInfo partnerInfo;
    private PaymentInfo.Amount amount;

    public PaymentManager(Context context, PartnerInfo partnerInfo) {
        this.context = context;
        this.partnerInfo = partnerInfo;
    }

    public void startInAppPay(PaymentInfo paymentInfo, final TransactionInfoListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(SpaySdk.ERROR_NOT_SUPPORTED, new Bundle());
            }
        });
    }

    public void updateAmount(PaymentInfo.Amount amount) {
        this.amount = amount;
    }

    public interface TransactionInfoListener {
        void onAddressUpdated(PaymentInfo paymentInfo);

        void onCardInfoUpdated(CardInfo cardInfo);

        void onSuccess(PaymentInfo paymentInfo, String paymentCredential, Bundle extraPaymentData);

        void onFailure(int errorCode, Bundle errorData);
    }
}
