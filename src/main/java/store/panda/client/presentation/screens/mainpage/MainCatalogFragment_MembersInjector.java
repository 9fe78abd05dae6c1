/*
 * Dagger members injector that fills MainCatalogFragment's presenter and catalogTracker fields
 * from two providers. injectMembers reads each provider once per call, and each static helper sets
 * a single field, so they can also be called directly.
 */
package store.panda.client.presentation.screens.mainpage;

import dagger.MembersInjector;

import store.panda.client.di.viewmodel.MapViewModelFactory;

public final class MainCatalogFragment_MembersInjector implements MembersInjector<MainCatalogFragment> {
    private final javax.inject.Provider<MainCatalogPresenter> presenterProvider;

    /**
     * Supplies a MapViewModelFactory, which injectNavigator stores in the fragment's
     * catalogTracker field.
     */
    private final javax.inject.Provider<MapViewModelFactory> catalogTrackerProvider;

    public MainCatalogFragment_MembersInjector(javax.inject.Provider<MainCatalogPresenter> presenterProvider, javax.inject.Provider<MapViewModelFactory> catalogTrackerProvider) {
        this.presenterProvider = presenterProvider;
        this.catalogTrackerProvider = catalogTrackerProvider;
    }

    @Override
    public void injectMembers(MainCatalogFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectNavigator(instance, catalogTrackerProvider.get());
    }

  public static void injectPresenter(MainCatalogFragment instance, MainCatalogPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(MainCatalogFragment instance,
      MapViewModelFactory catalogTracker) {
    instance.catalogTracker = catalogTracker;
  }
}
