package store.panda.client.injection;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces an FirebaseJobDispatcher through ApplicationModule, using the resolved Context.
 */
public final class ProvideJobDispatcherFactory implements Factory<FirebaseJobDispatcher> {
	private final ApplicationModule module;

	private final Provider<Context> contextProvider;

	public ProvideJobDispatcherFactory(ApplicationModule module,
			Provider<Context> contextProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
	}

	public static ProvideJobDispatcherFactory create(ApplicationModule module,
			Provider<Context> contextProvider) {
		return new ProvideJobDispatcherFactory(module, contextProvider);
	}

	public static FirebaseJobDispatcher provideJobDispatcher(
			ApplicationModule instance, Context context) {
		// A null result from the module is rejected with NullPointerException.
		return Preconditions.checkNotNull(instance.provideJobDispatcher(context), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override public FirebaseJobDispatcher get() {
		// The Context is resolved and a new FirebaseJobDispatcher is requested on every call, unless a scoping
		// wrapper caches this factory.
		return provideJobDispatcher(module, contextProvider.get());
	}
}
