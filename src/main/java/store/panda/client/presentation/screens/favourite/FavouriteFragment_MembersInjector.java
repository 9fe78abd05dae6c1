package store.panda.client.presentation.screens.favourite;

import dagger.MembersInjector;

public final class FavouriteFragment_MembersInjector implements MembersInjector<FavouriteFragment> {
  public static void injectPresenter(FavouriteFragment instance, FavouritePresenter presenter) {
    // Assigns the field directly, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}
