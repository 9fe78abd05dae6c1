/*
 * Builds the two Google Pay requests used by GooglePayManager: a readiness check and a
 * payment-data request. Both allow plain and tokenized cards; the payment request adds the Visa
 * and Mastercard networks, the cart total as a final price, and gateway tokenization whose
 * parameter names and values come from string resources.
 */
package store.panda.client.googlepay;

import android.content.Context;

import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.WalletConstants;

import java.util.Arrays;

import ru.pandao.client.R;

import store.panda.client.data.model.CartTotals;

/**
 * Фабрика создания запросов для Google Pay
 */
public class PaymentRequestFactory {

	private final Context context;

	public PaymentRequestFactory(final Context context) {
		this.context = context;
	}

	/**
	 * Each call reads both key/value pairs from string resources; the gateway tokenization type
	 * makes Google Pay return a token addressed to that gateway.
	 */
	private PaymentMethodTokenizationParameters createTokenizationParameters() {
		return PaymentMethodTokenizationParameters.newBuilder()
				.setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
				.addParameter(context.getString(R.string.gpay_merchant), context.getString(R.string.gpay_merchant_value))
				.addParameter(context.getString(R.string.gpay_gateway), context.getString(R.string.gpay_gateway_value))
				.build();
	}

	/**
	 * Package-private, like createPaymentRequest, so it is reachable from GooglePayManager in the
	 * same package.
	 */
	IsReadyToPayRequest createReadyRequest() {
		return IsReadyToPayRequest.newBuilder()
				.addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
				.addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
				.build();
	}


	/**
	 * The price is sent as String.valueOf(getPrice()), so 150 becomes "150", marked final, and
	 * paired with the currency of the same total.
	 */
	PaymentDataRequest createPaymentRequest(final CartTotals totals) {
		return PaymentDataRequest.newBuilder()
				.setTransactionInfo(
						TransactionInfo.newBuilder()
								.setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
								.setTotalPrice(String.valueOf(totals.getTotalSum().getPrice()))
								.setCurrencyCode(totals.getTotalSum().getCurrency())
								.build())
				.setCardRequirements(
						CardRequirements.newBuilder()
								.addAllowedCardNetworks(Arrays.asList(
										WalletConstants.CARD_NETWORK_MASTERCARD,
										WalletConstants.CARD_NETWORK_VISA))
								.build())
				.setPaymentMethodTokenizationParameters(createTokenizationParameters())
				.addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
				.addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
				.build();
	}
}
