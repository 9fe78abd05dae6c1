package store.panda.client.presentation.screens.favourite;

import d.b_2;

public final class FavouriteFragment_MembersInjector implements b_2<FavouriteFragment> {
  public static void injectPresenter(FavouriteFragment instance, FavouritePresenter presenter) {
    // Assigns the field directly, so presenter must stay non-private.
    instance.presenter = presenter;
  }
}
