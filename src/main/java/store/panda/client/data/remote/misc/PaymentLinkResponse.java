/*
 * Response body with one payment link string, null when absent.
 */
package store.panda.client.data.remote.misc;

public class PaymentLinkResponse {
    private String paymentLink;

    public String getPaymentLink() {
        return paymentLink;
    }
}
