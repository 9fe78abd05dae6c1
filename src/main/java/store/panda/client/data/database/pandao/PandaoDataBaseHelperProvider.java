/*
 * Dagger factory that builds a PandaoDataBaseHelper from the Context supplied by its injected
 * provider. The static newInstance lets callers skip the factory instance entirely.
 */
package store.panda.client.data.database.pandao;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PandaoDataBaseHelperProvider implements Factory<PandaoDataBaseHelper> {

	private final Provider<Context> contextProvider;

	public PandaoDataBaseHelperProvider(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static PandaoDataBaseHelperProvider create(Provider<Context> contextProvider) {
		return new PandaoDataBaseHelperProvider(contextProvider);
	}

	public static PandaoDataBaseHelper newInstance(Context context) {
		return new PandaoDataBaseHelper(context);
	}

	@Override
	public PandaoDataBaseHelper get() {
		// Each get() constructs a new helper from a freshly requested Context. This factory holds
		// no instance of its own.
		return newInstance(contextProvider.get());
	}

}
