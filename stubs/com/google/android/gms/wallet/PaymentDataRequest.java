// Stand-in for com.google.android.gms.wallet.PaymentDataRequest (play-services-wallet, not served
// by any registry): what a Google Pay payment asks for.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the request's parts and a copy of the method list but offers no getters, unlike the
 * library's class.
 */
public final class PaymentDataRequest {

    private final TransactionInfo transactionInfo;
    private final CardRequirements cardRequirements;
    private final PaymentMethodTokenizationParameters tokenizationParameters;
    private final List<Integer> allowedPaymentMethods;

    private PaymentDataRequest(Builder builder) {
        this.transactionInfo = builder.transactionInfo;
        this.cardRequirements = builder.cardRequirements;
        this.tokenizationParameters = builder.tokenizationParameters;
        this.allowedPaymentMethods = new ArrayList<>(builder.allowedPaymentMethods);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private TransactionInfo transactionInfo;
        private CardRequirements cardRequirements;
        private PaymentMethodTokenizationParameters tokenizationParameters;
        private final List<Integer> allowedPaymentMethods = new ArrayList<>();

        private Builder() {
        }

        public Builder setTransactionInfo(TransactionInfo transactionInfo) {
            this.transactionInfo = transactionInfo;
            return this;
        }

        public Builder setCardRequirements(CardRequirements cardRequirements) {
            this.cardRequirements = cardRequirements;
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters parameters) {
            this.tokenizationParameters = parameters;
            return this;
        }

        public Builder addAllowedPaymentMethod(int method) {
            allowedPaymentMethods.add(method);
            return this;
        }

        /**
         * Only a missing TransactionInfo is refused here; the library's builder also refuses a
         * request with no allowed payment methods.
         */
        public PaymentDataRequest build() {
            if (transactionInfo == null) {
                throw new IllegalStateException("A payment request needs transaction info");
            }
            return new PaymentDataRequest(this);
        }
    }
}
