/*
 * Builds the payment objects. A Google Pay PaymentsClient is set to the production or test wallet
 * environment, then wrapped together with the encoder and request builders into GooglePayManager.
 * The Samsung Pay controller shares the same Base64 encoder.
 */
package store.panda.client.injection

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import store.panda.client.googlepay.GooglePayManager
import store.panda.client.googlepay.PaymentRequestFactory
import store.panda.client.repository.PaymentRequests
import store.panda.client.samsungpay.SamsungPayController
import store.panda.client.samsungpay.SamsungPayRequestBuilder
import store.panda.client.presentation.util.ApiUrls
import store.panda.client.presentation.util.Base64Encoder

class PaymentModule {

    fun providePaymentsClient(context: Context): PaymentsClient {
        // ApiUrls.isLive() picks the environment: true gives ENVIRONMENT_PRODUCTION, false gives
        // ENVIRONMENT_TEST, so payments follow the selected API server.
        val walletOptions = Wallet.WalletOptions.Builder()
                .setEnvironment(if (ApiUrls.isLive()) WalletConstants.ENVIRONMENT_PRODUCTION else WalletConstants.ENVIRONMENT_TEST)
                .build()
        return Wallet.getPaymentsClient(context, walletOptions)
    }

    fun providePaymentInteractor(context: Context,
                                 paymentsClient: PaymentsClient,
                                 encoder: Base64Encoder,
                                 requestProvider: PaymentRequestFactory,
                                 paymentProvider: PaymentRequests): GooglePayManager {
        // Creates a new manager on each call. It uses the given client, which should be the one
        // built by providePaymentsClient so the environments match.
        return GooglePayManager(context, paymentsClient, encoder, requestProvider, paymentProvider)
    }

    fun provideWalletHelper(context: Context, encoder: Base64Encoder, requestProvider: SamsungPayRequestBuilder): SamsungPayController {
        return SamsungPayController(context, encoder, requestProvider)
    }
}
