/*
 * Dagger factory for DiscussionsMessageMapper: an instance keeps a DeviceInfo provider and, on
 * each get, builds a new mapper from the provider's current value, while the static create
 * overloads build either the factory or the mapper directly.
 */
package store.panda.client.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;
import store.panda.client.local.DeviceInfo;

public final class DiscussionsMessageMapperFactory implements Factory<DiscussionsMessageMapper> {
    private final Provider<DeviceInfo> deviceInfo;

    public DiscussionsMessageMapperFactory(Provider<DeviceInfo> deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public DiscussionsMessageMapper get() {
        return create(deviceInfo.get());
    }

    public static DiscussionsMessageMapperFactory create(Provider<DeviceInfo> deviceInfo) {
        return new DiscussionsMessageMapperFactory(deviceInfo);
    }

    public static DiscussionsMessageMapper create(DeviceInfo deviceInfo) {
        return new DiscussionsMessageMapper(deviceInfo);
    }
}
