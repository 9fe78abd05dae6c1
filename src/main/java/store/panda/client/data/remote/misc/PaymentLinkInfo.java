/*
 * Holds one payment link string read from JSON, null when absent.
 */
package store.panda.client.data.remote.misc;

public class PaymentLinkInfo {
    private String paymentLink;

    public String getPaymentLink() {
        return paymentLink;
    }
}
