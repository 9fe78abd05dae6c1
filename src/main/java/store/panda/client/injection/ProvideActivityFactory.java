/*
 * Supplies the Activity held by an ActivityModule: get() passes the stored module to the static
 * provideActivity, which reads getActivity() and throws a NullPointerException when it returns
 * null.
 */
package store.panda.client.injection;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideActivityFactory implements Factory<Activity> {
	private final ActivityModule module;

	public ProvideActivityFactory(ActivityModule module) {
		this.module = module;
	}

	public static ProvideActivityFactory create(ActivityModule module) {
		return new ProvideActivityFactory(module);
	}

	/**
	 * Needs no factory instance, and the module is read again on every call.
	 */
	public static Activity provideActivity(ActivityModule instance) {
		return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override public Activity get() {
		return provideActivity(module);
	}
}
