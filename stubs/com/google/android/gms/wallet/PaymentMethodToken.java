// Stand-in for com.google.android.gms.wallet.PaymentMethodToken (play-services-wallet, not served
// by any registry): the token a Google Pay payment hands to the payment gateway.
package com.google.android.gms.wallet;

public final class PaymentMethodToken {

    private final String token;

    PaymentMethodToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
