package store.panda.client.samsungpay;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.local.DeviceInfo;

/**
 * Each get() creates a new SamsungPayRequestBuilder and resolves the DeviceInfo provider at call
 * time.
 */
public final class SamsungPayRequestBuilderFactory implements Factory<SamsungPayRequestBuilder> {
    private final Provider<DeviceInfo> resourcesProvider;

    public SamsungPayRequestBuilderFactory(Provider<DeviceInfo> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public SamsungPayRequestBuilder get() {
        return newInstance(resourcesProvider.get());
    }

    public static SamsungPayRequestBuilderFactory create(Provider<DeviceInfo> resourcesProvider) {
        return new SamsungPayRequestBuilderFactory(resourcesProvider);
    }

    public static SamsungPayRequestBuilder newInstance(DeviceInfo resources) {
        return new SamsungPayRequestBuilder(resources);
    }
}
