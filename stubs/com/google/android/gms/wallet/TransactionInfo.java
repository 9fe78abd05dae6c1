// Stand-in for com.google.android.gms.wallet.TransactionInfo (play-services-wallet, not served by
// any registry): the price of a Google Pay payment.
package com.google.android.gms.wallet;

/**
 * Stores the status, price and currency, but unlike the Play services class it has no getters to
 * read them back.
 */
public final class TransactionInfo {

    private final int totalPriceStatus;
    private final String totalPrice;
    private final String currencyCode;

    private TransactionInfo(Builder builder) {
        this.totalPriceStatus = builder.totalPriceStatus;
        this.totalPrice = builder.totalPrice;
        this.currencyCode = builder.currencyCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int totalPriceStatus;
        private String totalPrice;
        private String currencyCode;

        private Builder() {
        }

        public Builder setTotalPriceStatus(int status) {
            this.totalPriceStatus = status;
            return this;
        }

        public Builder setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public TransactionInfo build() {
            return new TransactionInfo(this);
        }
    }
}
