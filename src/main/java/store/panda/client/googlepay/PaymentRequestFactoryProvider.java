/*
 * Dagger factory that builds a new PaymentRequestFactory from the provider's current Context on
 * each get(); newInstance does the same for a given Context, and create wraps a Context provider.
 */
package store.panda.client.googlepay;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * {@link PaymentRequestFactory} 的工厂
 */
public final class PaymentRequestFactoryProvider implements Factory<PaymentRequestFactory> {

	private final Provider<Context> contextProvider;

	public PaymentRequestFactoryProvider(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public PaymentRequestFactory get() {
		return newInstance(contextProvider.get());
	}

	public static PaymentRequestFactoryProvider create(final Provider<Context> contextProvider) {
		return new PaymentRequestFactoryProvider(contextProvider);
	}

	public static PaymentRequestFactory newInstance(final Context context) {
		return new PaymentRequestFactory(context);
	}
}
