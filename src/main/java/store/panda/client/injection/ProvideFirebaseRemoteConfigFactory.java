/*
 * Supplies FirebaseRemoteConfig from RemoteConfigModule and needs no input beyond the module.
 * get() calls the static provideFirebaseRemoteConfig, which null-checks what the module returns.
 */
package store.panda.client.injection;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
	private final RemoteConfigModule module;

	public ProvideFirebaseRemoteConfigFactory(RemoteConfigModule module) {
		this.module = module;
	}

	public static ProvideFirebaseRemoteConfigFactory create(RemoteConfigModule module) {
		return new ProvideFirebaseRemoteConfigFactory(module);
	}

	public static FirebaseRemoteConfig provideFirebaseRemoteConfig(
			RemoteConfigModule instance) {
		return Preconditions.checkNotNull(instance.provideFirebaseRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Nothing is cached here, so each call asks the module again. Whether callers share one
	 * instance depends on the module or on a scoping wrapper.
	 */
	@Override public FirebaseRemoteConfig get() {
		return provideFirebaseRemoteConfig(module);
	}
}
