/*
 * Dagger factory that produces a DeepLinkUrlDecoder, not a router: each get() builds a new decoder
 * from the provider's current DeviceInfo, and newInstance does so from a given DeviceInfo.
 */
package store.panda.client.deeplink;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.local.DeviceInfo;

public final class DeepLinkRouterFactory implements Factory<DeepLinkUrlDecoder> {
	private final Provider<DeviceInfo> provider;

	public DeepLinkRouterFactory(Provider<DeviceInfo> provider) {
		this.provider = provider;
	}

	@Override
	public DeepLinkUrlDecoder get() {
		return newInstance(provider.get());
	}

	public static DeepLinkRouterFactory create(final Provider<DeviceInfo> provider) {
		return new DeepLinkRouterFactory(provider);
	}

	public static DeepLinkUrlDecoder newInstance(final DeviceInfo deviceInfo) {
		return new DeepLinkUrlDecoder(deviceInfo);
	}
}
