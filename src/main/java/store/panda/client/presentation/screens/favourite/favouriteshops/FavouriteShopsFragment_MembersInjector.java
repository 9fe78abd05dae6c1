/*
 * Fills FavouriteShopsFragment's presenter and adapter fields from Dagger providers. injectMembers
 * takes one value from each provider and passes it to the static setters, which write the
 * package-private fields directly.
 */
package store.panda.client.presentation.screens.favourite.favouriteshops;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FavouriteShopsFragment_MembersInjector implements MembersInjector<FavouriteShopsFragment> {
  private final Provider<FavouriteShopsPresenter> presenterProvider;
  private final Provider<FavouriteShopsAdapter> adapterProvider;

  public FavouriteShopsFragment_MembersInjector(Provider<FavouriteShopsPresenter> presenterProvider, Provider<FavouriteShopsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * The presenter is set before the adapter. Each call asks the providers again, so whether
   * instances are shared depends on their scope.
   */
  @Override
  public void injectMembers(FavouriteShopsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

    public static void injectPresenter(FavouriteShopsFragment instance, FavouriteShopsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(FavouriteShopsFragment instance, FavouriteShopsAdapter adapter) {
        instance.adapter = adapter;
    }
}
