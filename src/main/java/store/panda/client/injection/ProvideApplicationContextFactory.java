/*
 * Supplies a Context by taking the Application from its provider and returning that same object.
 * The ApplicationModule is called along the way, but its result is not used.
 */
package store.panda.client.injection;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApplicationContextFactory implements Factory<Context> {
	private final ApplicationModule module;

	private final Provider<Application> applicationProvider;

	public ProvideApplicationContextFactory(ApplicationModule module,
			Provider<Application> applicationProvider) {
		this.module = module;
		this.applicationProvider = applicationProvider;
	}

	public static ProvideApplicationContextFactory create(ApplicationModule module,
			Provider<Application> applicationProvider) {
		return new ProvideApplicationContextFactory(module, applicationProvider);
	}

	@Override public Context get() {
		return provideApplicationContext(module, applicationProvider.get());
	}

	public static Context provideApplicationContext(ApplicationModule instance,
			Application application) {
		// The return value of provideContext is discarded, so nothing it builds reaches callers.
		// The null check below applies to the Application argument, so a null Application from the
		// provider fails here with a NullPointerException.
		instance.provideContext(application);
		// the application itself serves as the context
		return Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
	}
}
