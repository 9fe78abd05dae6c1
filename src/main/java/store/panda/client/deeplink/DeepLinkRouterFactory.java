package store.panda.client.deeplink;

import d.c.e_2;

import f.a.a_2;

import store.panda.client.local.DeviceInfo;

public final class DeepLinkRouterFactory implements e_2<DeepLinkUrlDecoder> {
	private final a_2<DeviceInfo> provider;

	public DeepLinkRouterFactory(a_2<DeviceInfo> provider) {
		this.provider = provider;
	}

	@Override
	public DeepLinkUrlDecoder get() {
		return newInstance(provider.get());
	}

	public static DeepLinkRouterFactory create(final a_2<DeviceInfo> provider) {
		return new DeepLinkRouterFactory(provider);
	}

	public static DeepLinkUrlDecoder newInstance(final DeviceInfo deviceInfo) {
		return new DeepLinkUrlDecoder(deviceInfo);
	}
}
