// Stand-in for com.samsung.android.sdk.samsungpay.v2.SpaySdk (Samsung Pay SDK, a vendor jar no
// registry serves): the SDK's shared types and status values.
package com.samsung.android.sdk.samsungpay.v2;

public abstract class SpaySdk {

    public static final int SPAY_NOT_SUPPORTED = 0;
    public static final int SPAY_READY = 1;

    public static final int ERROR_NOT_SUPPORTED = -1;

    public enum Brand {
        VISA, MASTERCARD
    }

    public enum ServiceType {
        INAPP_PAYMENT
    }
}
