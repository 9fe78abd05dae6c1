package store.panda.client.googlepay;

import android.content.Context;

import d.c.e_2;

import f.a.a_2;

/**
 * {@link PaymentRequestFactory} 的工厂
 */
public final class PaymentRequestFactoryProvider implements e_2<PaymentRequestFactory> {

	private final a_2<Context> contextProvider;

	public PaymentRequestFactoryProvider(a_2<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public PaymentRequestFactory get() {
		return newInstance(contextProvider.get());
	}

	public static PaymentRequestFactoryProvider create(final a_2<Context> contextProvider) {
		return new PaymentRequestFactoryProvider(contextProvider);
	}

	public static PaymentRequestFactory newInstance(final Context context) {
		return new PaymentRequestFactory(context);
	}
}
