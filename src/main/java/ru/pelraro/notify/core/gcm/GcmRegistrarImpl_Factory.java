/*
 * Builds GcmRegistrarImpl objects for Dagger from six injected providers. The constructor and
 * create only store the providers, so nothing is resolved until get runs. Each get call builds a
 * new registrar from fresh provider values, except for key-value storage, which is handed over as
 * a Lazy. The static newInstance lets callers pass ready-made dependencies directly.
 */
package ru.pelraro.notify.core.gcm;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelraro.notify.core.api.ApiManager;
import ru.pelraro.notify.core.api.ResourceParamsBase;
import ru.pelraro.notify.core.storage.KeyValueStorage;
import ru.pelraro.notify.core.storage.LockManager;
import ru.pelraro.notify.core.utils.components.MessageBus;

public final class GcmRegistrarImpl_Factory implements Factory<GcmRegistrarImpl> {
    private final Provider<Context> contextProvider;

    private final Provider<LockManager> lockProvider;

    private final Provider<ApiManager> managerProvider;

    private final Provider<MessageBus> busProvider;

    private final Provider<ResourceParamsBase> paramsProvider;

    /**
     * Unlike the other providers, this one is never called inside get; it is only wrapped, so
     * storage is resolved later.
     */
    private final Provider<KeyValueStorage> settingsProvider;

    public GcmRegistrarImpl_Factory(Provider<Context> contextProvider,
                                    Provider<LockManager> lockProvider,
                                    Provider<ApiManager> managerProvider,
                                    Provider<MessageBus> busProvider,
                                    Provider<ResourceParamsBase> paramsProvider,
                                    Provider<KeyValueStorage> settingsProvider) {
        this.contextProvider = contextProvider;
        this.lockProvider = lockProvider;
        this.managerProvider = managerProvider;
        this.busProvider = busProvider;
        this.paramsProvider = paramsProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final GcmRegistrarImpl get() {
        // Calls the five other providers once each, in argument order. DoubleCheck.lazy calls
        // settingsProvider only on the first Lazy.get and caches that result, and a new Lazy is
        // made for each registrar, so each instance keeps its own cached storage.
        return newInstance(
                contextProvider.get(), lockProvider.get(), managerProvider.get(), busProvider.get(), paramsProvider.get(), DoubleCheck.lazy(settingsProvider));
    }

    public static GcmRegistrarImpl_Factory create(
            Provider<Context> contextProvider,
            Provider<LockManager> lockProvider,
            Provider<ApiManager> managerProvider,
            Provider<MessageBus> busProvider,
            Provider<ResourceParamsBase> paramsProvider,
            Provider<KeyValueStorage> settingsProvider) {
        // No provider is invoked here, so building the factory has no side effects on the
        // dependencies.
        return new GcmRegistrarImpl_Factory(contextProvider, lockProvider, managerProvider, busProvider, paramsProvider, settingsProvider);
    }

    /**
     * Proxies {@link GcmRegistrarImpl#GcmRegistrarImpl(Context, ru.pelraro.notify.core.storage.LockManager, ru.pelraro.notify.core.api.ApiManager, ru.pelraro.notify.core.utils.components.MessageBus, ru.pelraro.notify.core.api.ResourceParamsBase, dagger.Lazy)}
     */
    public static GcmRegistrarImpl newInstance(
            Context context, LockManager lock, ApiManager manager, MessageBus bus, ResourceParamsBase params, Lazy<KeyValueStorage> settings) {
        // The Lazy is passed on as given, so the caller decides when storage gets resolved.
        return new GcmRegistrarImpl(context, lock, manager, bus, params, settings);
    }
}
