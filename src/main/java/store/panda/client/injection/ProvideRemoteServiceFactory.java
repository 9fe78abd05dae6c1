/*
 * Produces the PandaApi service. get() resolves PreferencesStorage, NetworkErrorReporter, Gson and
 * OkHttpClient from their providers in that order. It passes them to the static
 * provideRemoteService, which calls NetworkModule.provideApiService and throws a
 * NullPointerException if that returns null.
 */
package store.panda.client.injection;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import store.panda.client.local.PreferencesStorage;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.presentation.util.NetworkErrorReporter;

/**
 * Builds the PandaApi through NetworkModule from storage settings, network preferences, Gson and
 * the OkHttpClient.
 */
public final class ProvideRemoteServiceFactory implements Factory<PandaApi> {
	private final NetworkModule module;

	/**
	 * settingsProvider yields PreferencesStorage and prefsProvider yields NetworkErrorReporter;
	 * the names do not follow the types.
	 */
	private final Provider<PreferencesStorage> settingsProvider;

	private final Provider<NetworkErrorReporter> prefsProvider;

	private final Provider<Gson> gsonProvider;

	private final Provider<OkHttpClient> clientProvider;

	public ProvideRemoteServiceFactory(NetworkModule module,
			Provider<PreferencesStorage> settingsProvider, Provider<NetworkErrorReporter> prefsProvider,
			Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
		this.module = module;
		this.settingsProvider = settingsProvider;
		this.prefsProvider = prefsProvider;
		this.gsonProvider = gsonProvider;
		this.clientProvider = clientProvider;
	}

	public static ProvideRemoteServiceFactory create(NetworkModule module,
			Provider<PreferencesStorage> settingsProvider, Provider<NetworkErrorReporter> prefsProvider,
			Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
		return new ProvideRemoteServiceFactory(module, settingsProvider, prefsProvider, gsonProvider, clientProvider);
	}

	/**
	 * The module method called is provideApiService, not provideRemoteService. The arguments are
	 * not null-checked here; only the returned PandaApi is.
	 */
	public static PandaApi provideRemoteService(NetworkModule instance,
			PreferencesStorage settings, NetworkErrorReporter prefs, Gson gson, OkHttpClient client) {
		return Preconditions.checkNotNull(instance.provideApiService(settings, prefs, gson, client), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override public PandaApi get() {
		// Each call resolves all four providers. An unscoped Gson or OkHttpClient binding
		// therefore makes a new instance for every PandaApi built.
		return provideRemoteService(module, settingsProvider.get(), prefsProvider.get(), gsonProvider.get(), clientProvider.get());
	}
}
