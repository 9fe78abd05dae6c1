/*
 * Dagger factory that builds a MapViewModelFactory around the class-to-provider map supplied by
 * its injected provider.
 */
package store.panda.client.di.viewmodel;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Map;

public final class MapViewModelFactoryProvider implements Factory<MapViewModelFactory> {

	private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

	public MapViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
		this.creatorsProvider = creatorsProvider;
	}

	public static MapViewModelFactoryProvider create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
		return new MapViewModelFactoryProvider(creatorsProvider);
	}

	public static MapViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
		return new MapViewModelFactory(creators);
	}

	@Override
	public MapViewModelFactory get() {
		// Fetches the map on every call and wraps it in a new MapViewModelFactory, so separate
		// calls return distinct factory instances.
		return newInstance(creatorsProvider.get());
	}

}
