// Stand-in for com.google.android.gms.wallet.WalletConstants (play-services-wallet, not served by
// any registry): the constants the app passes in its Google Pay requests.
package com.google.android.gms.wallet;

public final class WalletConstants {

    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 2;

    public static final int PAYMENT_METHOD_CARD = 1;
    public static final int PAYMENT_METHOD_TOKENIZED_CARD = 2;

    public static final int CARD_NETWORK_VISA = 1;
    public static final int CARD_NETWORK_MASTERCARD = 2;

    public static final int PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY = 1;

    public static final int TOTAL_PRICE_STATUS_FINAL = 1;

    private WalletConstants() {
    }
}
