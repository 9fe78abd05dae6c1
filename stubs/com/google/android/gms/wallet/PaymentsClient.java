// Stand-in for com.google.android.gms.wallet.PaymentsClient (play-services-wallet, not served by
// any registry). There is no Google Pay here: isReadyToPay answers false and loadPaymentData fails,
// unless a test has set a payment token with setTestPaymentToken; then Google Pay is ready and a
// payment returns PaymentData carrying that token.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PaymentsClient {

    private static volatile String testPaymentToken;

    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    /** For tests: a non-null token makes Google Pay ready and pay with it; null makes it not ready. */
    public static void setTestPaymentToken(String token) {
        testPaymentToken = token;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(testPaymentToken != null && request.allowsPaymentMethods());
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        String token = testPaymentToken;
        if (token == null) {
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available")));
        }
        return Tasks.forResult(new PaymentData(new PaymentMethodToken(token)));
    }
}
