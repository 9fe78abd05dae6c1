/*
 * Supplies a Google Pay PaymentsClient built by PaymentModule.providePaymentsClient from a
 * Context. get() resolves the Context provider and calls the static providePaymentsClient, which
 * throws a NullPointerException if the module returns null.
 */
package store.panda.client.injection;

import android.content.Context;

import com.google.android.gms.wallet.PaymentsClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePaymentsClientFactory implements Factory<PaymentsClient> {
	private final PaymentModule module;

	private final Provider<Context> contextProvider;

	public ProvidePaymentsClientFactory(PaymentModule module, Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static ProvidePaymentsClientFactory create(PaymentModule module,
			Provider<Context> contextProvider) {
		return new ProvidePaymentsClientFactory(module, contextProvider);
	}

	public static PaymentsClient providePaymentsClient(
			PaymentModule instance, Context context) {
		return Preconditions.checkNotNull(instance.providePaymentsClient(context), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * The Context is resolved on every call, so a new client is requested each time unless this
	 * factory is wrapped in a caching provider.
	 */
	@Override public PaymentsClient get() {
		return providePaymentsClient(module, contextProvider.get());
	}
}
