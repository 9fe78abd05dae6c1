/*
 * Dagger factory that builds an AnalyticsDataBaseHelper from the Context its injected provider
 * supplies. The static create and newInstance methods let generated component code get a factory
 * or a helper without constructing this class directly.
 */
package store.panda.client.data.database.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsDataBaseHelperProvider implements Factory<AnalyticsDataBaseHelper> {

	private final Provider<Context> contextProvider;

	public AnalyticsDataBaseHelperProvider(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static AnalyticsDataBaseHelperProvider create(Provider<Context> contextProvider) {
		return new AnalyticsDataBaseHelperProvider(contextProvider);
	}

	public static AnalyticsDataBaseHelper newInstance(Context context) {
		return new AnalyticsDataBaseHelper(context);
	}

	@Override
	public AnalyticsDataBaseHelper get() {
		// Each call pulls a Context from the provider and constructs a new helper. Nothing is
		// cached here, so any reuse depends on how this factory is wrapped.
		return newInstance(contextProvider.get());
	}

}
