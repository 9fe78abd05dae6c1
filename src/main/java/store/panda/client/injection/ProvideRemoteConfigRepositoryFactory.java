/*
 * Turns a FirebaseRemoteConfig into a RemoteConfig through
 * RemoteConfigModule.provideRemoteConfigRepository. get() resolves the FirebaseRemoteConfig
 * provider, then calls the static provideRemoteConfigRepository. That method forwards the config
 * to the module and null-checks the result.
 */
package store.panda.client.injection;

import javax.inject.Provider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import store.panda.client.chat.RemoteConfig;

public final class ProvideRemoteConfigRepositoryFactory implements Factory<RemoteConfig> {
	private final RemoteConfigModule module;

	/**
	 * Resolved once per get(); the module receives whatever instance this provider returns,
	 * whether shared or new.
	 */
	private final Provider<FirebaseRemoteConfig> configProvider;

	public ProvideRemoteConfigRepositoryFactory(RemoteConfigModule module,
			Provider<FirebaseRemoteConfig> configProvider) {
		this.module = module;
		this.configProvider = configProvider;
	}

	public static ProvideRemoteConfigRepositoryFactory create(RemoteConfigModule module,
			Provider<FirebaseRemoteConfig> configProvider) {
		return new ProvideRemoteConfigRepositoryFactory(module, configProvider);
	}

	public static RemoteConfig provideRemoteConfigRepository(
			RemoteConfigModule instance, FirebaseRemoteConfig config) {
		return Preconditions.checkNotNull(instance.provideRemoteConfigRepository(config), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override public RemoteConfig get() {
		return provideRemoteConfigRepository(module, configProvider.get());
	}
}
