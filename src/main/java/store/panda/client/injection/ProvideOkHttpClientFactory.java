/*
 * Assembles an OkHttpClient by collecting six dependencies from providers and passing them to
 * NetworkModule.provideOkHttpClient. get() resolves Context, PreferencesStorage,
 * NetworkErrorReporter, TimestampHolder, LanguageManager and SslClientFactory in that order. It
 * then delegates to the static provideOkHttpClient, which null-checks the module's result. The
 * class holds only the module and the providers, so nothing built here is cached between calls.
 */
package store.panda.client.injection;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

import store.panda.client.local.PreferencesStorage;
import store.panda.client.data.remote.SslClientFactory;
import store.panda.client.repository.LanguageManager;
import store.panda.client.repository.TimestampHolder;
import store.panda.client.presentation.util.NetworkErrorReporter;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
	private final NetworkModule module;

	private final Provider<Context> contextProvider;

	/**
	 * The field names do not follow the types they hold. The constructor pairs settingsProvider
	 * with PreferencesStorage, prefsProvider with NetworkErrorReporter, interceptorProvider with
	 * TimestampHolder, authProvider with LanguageManager and cacheProvider with SslClientFactory.
	 */
	private final Provider<PreferencesStorage> settingsProvider;

	private final Provider<NetworkErrorReporter> prefsProvider;

	private final Provider<TimestampHolder> interceptorProvider;

	private final Provider<LanguageManager> authProvider;

	private final Provider<SslClientFactory> cacheProvider;

	public ProvideOkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider,
			Provider<PreferencesStorage> settingsProvider, Provider<NetworkErrorReporter> prefsProvider,
			Provider<TimestampHolder> interceptorProvider, Provider<LanguageManager> authProvider,
			Provider<SslClientFactory> cacheProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.settingsProvider = settingsProvider;
		this.prefsProvider = prefsProvider;
		this.interceptorProvider = interceptorProvider;
		this.authProvider = authProvider;
		this.cacheProvider = cacheProvider;
	}

	public static ProvideOkHttpClientFactory create(NetworkModule module,
			Provider<Context> contextProvider, Provider<PreferencesStorage> settingsProvider,
			Provider<NetworkErrorReporter> prefsProvider, Provider<TimestampHolder> interceptorProvider,
			Provider<LanguageManager> authProvider, Provider<SslClientFactory> cacheProvider) {
		return new ProvideOkHttpClientFactory(module, contextProvider, settingsProvider, prefsProvider, interceptorProvider, authProvider, cacheProvider);
	}

	public static OkHttpClient provideOkHttpClient(NetworkModule instance, Context context,
			PreferencesStorage settings, NetworkErrorReporter prefs, TimestampHolder interceptor,
			LanguageManager auth, SslClientFactory cache) {
		return Preconditions.checkNotNull(instance.provideOkHttpClient(context, settings, prefs, interceptor, auth, cache), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override public OkHttpClient get() {
		// Arguments are evaluated left to right, so if one provider throws, the providers after it
		// are not resolved and the module method does not run.
		return provideOkHttpClient(module, contextProvider.get(), settingsProvider.get(), prefsProvider.get(), interceptorProvider.get(), authProvider.get(), cacheProvider.get());
	}
}
