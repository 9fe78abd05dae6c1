/*
 * Builds a GooglePayManager through PaymentModule.providePaymentInteractor from five dependencies:
 * a Context, a Google Pay PaymentsClient, a Base64Encoder, a PaymentRequestFactory and a
 * PaymentRequests. get() resolves the five providers left to right and hands them to the static
 * provideWallet. That method forwards them to the module and turns a null result into a
 * NullPointerException. Nothing is cached, so each get() resolves every provider again.
 */
package store.panda.client.injection;

import android.content.Context;

import com.google.android.gms.wallet.PaymentsClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import store.panda.client.repository.PaymentRequests;
import store.panda.client.googlepay.GooglePayManager;
import store.panda.client.googlepay.PaymentRequestFactory;
import store.panda.client.presentation.util.Base64Encoder;

public final class ProvideWalletFactory implements Factory<GooglePayManager> {
	private final PaymentModule module;

	private final Provider<Context> contextProvider;

	private final Provider<PaymentsClient> clientProvider;

	private final Provider<Base64Encoder> utilProvider;

	/**
	 * walletProvider yields PaymentRequestFactory and configProvider yields PaymentRequests; the
	 * names do not follow the types.
	 */
	private final Provider<PaymentRequestFactory> walletProvider;

	private final Provider<PaymentRequests> configProvider;

	public ProvideWalletFactory(PaymentModule module, Provider<Context> contextProvider,
			Provider<PaymentsClient> clientProvider, Provider<Base64Encoder> utilProvider,
			Provider<PaymentRequestFactory> walletProvider,
			Provider<PaymentRequests> configProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.clientProvider = clientProvider;
		this.utilProvider = utilProvider;
		this.walletProvider = walletProvider;
		this.configProvider = configProvider;
	}

	public static ProvideWalletFactory create(PaymentModule module,
			Provider<Context> contextProvider, Provider<PaymentsClient> clientProvider,
			Provider<Base64Encoder> utilProvider, Provider<PaymentRequestFactory> walletProvider,
			Provider<PaymentRequests> configProvider) {
		return new ProvideWalletFactory(module, contextProvider, clientProvider, utilProvider, walletProvider, configProvider);
	}

	public static GooglePayManager provideWallet(PaymentModule instance, Context context,
			PaymentsClient client, Base64Encoder util, PaymentRequestFactory wallet,
			PaymentRequests config) {
		return Preconditions.checkNotNull(instance.providePaymentInteractor(context, client, util, wallet, config), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * If the Context or PaymentsClient provider throws, the later providers are never resolved and
	 * the module method is not reached.
	 */
	@Override public GooglePayManager get() {
		return provideWallet(module, contextProvider.get(), clientProvider.get(), utilProvider.get(), walletProvider.get(), configProvider.get());
	}
}
