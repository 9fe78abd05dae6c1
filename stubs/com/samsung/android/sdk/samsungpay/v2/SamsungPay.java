// Stand-in for com.samsung.android.sdk.samsungpay.v2.SamsungPay (Samsung Pay SDK, a vendor jar no
// registry serves). There is no Samsung Pay app here, so the status is always SPAY_NOT_SUPPORTED,
// reported on the main looper.
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class SamsungPay extends SpaySdk {

    private final Context context;
    private final PartnerInfo partnerInfo;

    public SamsungPay(Context context, PartnerInfo partnerInfo) {
        this.context = context;
        this.partnerInfo = partnerInfo;
    }

    public void getSamsungPayStatus(final StatusListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(SPAY_NOT_SUPPORTED, new Bundle());
            }
        });
    }
}
