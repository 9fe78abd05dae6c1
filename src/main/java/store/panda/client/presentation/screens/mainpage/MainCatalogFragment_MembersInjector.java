package store.panda.client.presentation.screens.mainpage;

import d.MembersInjector;

import store.panda.client.di.viewmodel.MapViewModelFactory;

/**
 * Writes straight into the fragment's fields, so those fields must not be private.
 */
public final class MainCatalogFragment_MembersInjector implements MembersInjector<MainCatalogFragment> {
  public static void injectPresenter(MainCatalogFragment instance, MainCatalogPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(MainCatalogFragment instance,
      MapViewModelFactory catalogTracker) {
    instance.catalogTracker = catalogTracker;
  }
}
