/*
 * Produces a SamsungPayController through PaymentModule.provideWalletHelper from a Context, a
 * Base64Encoder and a SamsungPayRequestBuilder. get() resolves those three providers left to
 * right, then calls the static provideCheckout. That method forwards them to the module and turns
 * a null result into a NullPointerException. Every get() call repeats the whole resolution, and
 * this class keeps no instance.
 */
package store.panda.client.injection;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import store.panda.client.presentation.util.Base64Encoder;
import store.panda.client.samsungpay.SamsungPayController;
import store.panda.client.samsungpay.SamsungPayRequestBuilder;

public final class ProvideCheckoutFactory implements Factory<SamsungPayController> {
	private final PaymentModule module;

	private final Provider<Context> contextProvider;

	private final Provider<Base64Encoder> utilProvider;

	/**
	 * Supplies the SamsungPayRequestBuilder, which is passed as the third argument to
	 * provideWalletHelper.
	 */
	private final Provider<SamsungPayRequestBuilder> checkoutProvider;

	public ProvideCheckoutFactory(PaymentModule module, Provider<Context> contextProvider,
			Provider<Base64Encoder> utilProvider,
			Provider<SamsungPayRequestBuilder> checkoutProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.utilProvider = utilProvider;
		this.checkoutProvider = checkoutProvider;
	}

	public static ProvideCheckoutFactory create(PaymentModule module,
			Provider<Context> contextProvider, Provider<Base64Encoder> utilProvider,
			Provider<SamsungPayRequestBuilder> checkoutProvider) {
		return new ProvideCheckoutFactory(module, contextProvider, utilProvider, checkoutProvider);
	}

	/**
	 * Callers that already hold the three values can use this without building a factory.
	 */
	public static SamsungPayController provideCheckout(PaymentModule instance,
			Context context, Base64Encoder util, SamsungPayRequestBuilder checkout) {
		return Preconditions.checkNotNull(instance.provideWalletHelper(context, util, checkout), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override public SamsungPayController get() {
		return provideCheckout(module, contextProvider.get(), utilProvider.get(), checkoutProvider.get());
	}
}
