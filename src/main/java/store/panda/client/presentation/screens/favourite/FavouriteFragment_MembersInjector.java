/*
 * Dagger members injector that sets the favourites fragment's presenter field, taking it from the
 * provider on each injectMembers call or directly through the static injectPresenter.
 */
package store.panda.client.presentation.screens.favourite;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FavouriteFragment_MembersInjector implements MembersInjector<FavouriteFragment> {
  private final Provider<FavouritePresenter> presenterProvider;

  public FavouriteFragment_MembersInjector(Provider<FavouritePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FavouriteFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FavouriteFragment instance, FavouritePresenter presenter) {
    instance.presenter = presenter;
  }
}
