/*
 * Describes a payment request with a device id, two kinds of payment token, a credit card id and a
 * timestamp, all filled in through the nested builder. The builder writes straight into one
 * PaymentBody that it creates when the builder itself is made, and the class has no getters.
 */
package store.panda.client.data.remote.body;

import store.panda.client.data.model.CreditCard;

public class PaymentBody {

    private String androidId;
    private String androidPaymentToken;
    private String creditCardId;
    private String samsungPaymentToken;
    /**
     * Stays 0 unless setTimestamp is called.
     */
    private long timestamp;

    public static class PaymentBodyBuilder {

        /**
         * This is the same object that build returns, so setters called after build still change
         * it, and calling build twice returns one shared instance.
         */
        private PaymentBody instance;

        public PaymentBodyBuilder() {
            instance = new PaymentBody();
        }

        public PaymentBody build() {
            return instance;
        }

        public PaymentBodyBuilder setAndroidId(String androidId) {
            instance.androidId = androidId;
            return this;
        }

        public PaymentBodyBuilder setAndroidPaymentToken(String androidPaymentToke) {
            instance.androidPaymentToken = androidPaymentToke;
            return this;
        }

        public PaymentBodyBuilder setCreditCard(CreditCard creditCard) {
            // A null card leaves creditCardId unchanged, which is null if it was never set, and
            // otherwise only the card's id is kept.
            if (creditCard != null) instance.creditCardId = creditCard.getId();
            return this;
        }

        public PaymentBodyBuilder setSamsungPaymentToken(String samsungAndroidPaymentToken) {
            instance.samsungPaymentToken = samsungAndroidPaymentToken;
            return this;
        }

        public PaymentBodyBuilder setTimestamp(long timestamp) {
            instance.timestamp = timestamp;
            return this;
        }
    }
}
