// Stand-in for com.google.android.gms.wallet.PaymentMethodTokenizationParameters
// (play-services-wallet, not served by any registry): how the payment token is made (gateway and
// its parameters).
package com.google.android.gms.wallet;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the Play services class, this one has no getters, so the stored type and copied
 * parameters cannot be read back.
 */
public final class PaymentMethodTokenizationParameters {

    private final int tokenizationType;
    private final Map<String, String> parameters;

    private PaymentMethodTokenizationParameters(int tokenizationType, Map<String, String> parameters) {
        this.tokenizationType = tokenizationType;
        this.parameters = parameters;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int tokenizationType;
        private final Map<String, String> parameters = new LinkedHashMap<>();

        private Builder() {
        }

        public Builder setPaymentMethodTokenizationType(int type) {
            this.tokenizationType = type;
            return this;
        }

        public Builder addParameter(String name, String value) {
            parameters.put(name, value);
            return this;
        }

        public PaymentMethodTokenizationParameters build() {
            return new PaymentMethodTokenizationParameters(tokenizationType, new LinkedHashMap<>(parameters));
        }
    }
}
