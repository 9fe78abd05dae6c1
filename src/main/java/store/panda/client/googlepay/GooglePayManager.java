/*
 * Drives the Google Pay flow for checkout. isReadyToPay queries the PaymentsClient and publishes
 * the answer through a shared subject. requestPayment records the order in cartStorage and then
 * launches the payment sheet, whose result the host activity must pass to onActivityResult. A
 * successful result has its token encoded and stored with that order id, while errors show a
 * toast.
 */
package store.panda.client.googlepay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodToken;
import com.google.android.gms.wallet.PaymentsClient;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.BehaviorSubject;

import ru.pandao.client.R;

import store.panda.client.data.model.CartTotals;
import store.panda.client.data.model.Checkout;
import store.panda.client.presentation.util.Base64Encoder;
import store.panda.client.repository.PaymentRequests;

public class GooglePayManager {

	/**
	 * Request code matched in onActivityResult; the host activity must forward results carrying
	 * it.
	 */
	public static final int PAYMENT_RESULT = 1001;

	private final Context context;
	private final PaymentsClient paymentsClient;
	private final PaymentRequestFactory requestFactory;
	private final Base64Encoder tokenEncoder;
	/**
	 * Shared across isReadyToPay calls, so a new subscriber first receives the last known answer.
	 */
	private BehaviorSubject<Boolean> readySubject;
	private final PaymentRequests cartStorage;

	public GooglePayManager(final Context context,
	                        final PaymentsClient paymentsClient,
	                        final Base64Encoder tokenEncoder,
	                        final PaymentRequestFactory requestFactory,
	                        final PaymentRequests cartStorage) {
		this.context = context;
		this.paymentsClient = paymentsClient;
		this.requestFactory = requestFactory;
		this.tokenEncoder = tokenEncoder;
		this.readySubject = BehaviorSubject.create();
		this.cartStorage = cartStorage;
	}

	private void showPaymentError() {
		Toast.makeText(context, context.getString(R.string.wallet_payment_error), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Example: ready, a total of 150 and a donation of 0 allow payment; a total of 0, or a total
	 * equal to the charity donation sum, does not. The sums are compared with equals.
	 */
	public boolean isPaymentAllowed(final Checkout checkout, final boolean isReady) {
		return isReady &&
				checkout.getCartTotals().getTotalSum().getPrice() > 0 &&
				!checkout.getCartTotals().getTotalSum().equals(checkout.getCartTotals().getCharityDonationSum());
	}

	public Observable<Boolean> isReadyToPay() {
		final IsReadyToPayRequest request = requestFactory.createReadyRequest();
		final Task<Boolean> task = paymentsClient.isReadyToPay(request);
		task.addOnCompleteListener(completedTask -> {
			try {
				final boolean result = completedTask.getResult(ApiException.class);
				readySubject.onNext(result);
			} catch (final ApiException exception) {
				readySubject.onNext(false);
			}
		});
		// A gap of 10 seconds without a value ends the stream with false instead of an error, so
		// callers never see onError.
		return readySubject.timeout(10L, TimeUnit.SECONDS).onErrorReturn(throwable -> false);
	}

	public String getPaymentMethodName() {
		return context.getString(R.string.credit_card_google_pay);
	}

	/**
	 * Needs the PaymentToken stored by requestPayment, which is replaced by a new one keeping that
	 * order id and holding the encoded token. Missing payment data or a missing stored token shows
	 * an error.
	 */
	private void handlePaymentData(final Intent data) {
		final PaymentData paymentData = PaymentData.getFromIntent(data);
		final PaymentToken paymentToken = cartStorage.getPaymentMethod();
		if (paymentData == null || paymentToken == null) {
			showPaymentError();
		} else {
			final PaymentMethodToken token = paymentData.getPaymentMethodToken();
			try {
				final String encodedPayment = tokenEncoder.encode(token.getToken());
				cartStorage.setPaymentMethod(new PaymentToken(paymentToken, encodedPayment));
			} catch (final UnsupportedEncodingException exception) {
				timber.log.Timber.e(exception);
				showPaymentError();
			}
		}
	}

	/**
	 * The order id is saved before launching so handlePaymentData can attach the token to it.
	 * context must be an Activity, because it is cast to receive the result.
	 */
	public void requestPayment(final CartTotals totals, final long orderId) {
		cartStorage.setPaymentMethod(new PaymentToken(orderId));
		final PaymentDataRequest request = requestFactory.createPaymentRequest(totals);
		AutoResolveHelper.resolveTask(
				paymentsClient.loadPaymentData(request),
				(Activity) context,
				PAYMENT_RESULT);
	}

	/**
	 * Cancellation and unknown result codes do nothing; results with other request codes are
	 * ignored.
	 */
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		if (requestCode == PAYMENT_RESULT) {
			switch (resultCode) {
				case Activity.RESULT_OK:
					handlePaymentData(data);
					break;
				case Activity.RESULT_CANCELED:
					break;
				case AutoResolveHelper.RESULT_ERROR:
					handlePaymentError(data);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Logs the status when the intent carries one; the toast is shown either way.
	 */
	private void handlePaymentError(final Intent data) {
		final Status status = AutoResolveHelper.getStatusFromIntent(data);
		if (status != null) {
			timber.log.Timber.d(status.toString(), new Object[0]);
		}
		showPaymentError();
	}
}
