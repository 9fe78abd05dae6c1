package store.panda.client.presentation.screens.favourite.favouriteshops;

import dagger.MembersInjector;

/**
 * Writes the injected presenter and adapter straight into the fragment's fields, so those fields
 * must not be private.
 */
public final class FavouriteShopsFragment_MembersInjector implements MembersInjector<FavouriteShopsFragment> {
    public static void injectPresenter(FavouriteShopsFragment instance, FavouriteShopsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(FavouriteShopsFragment instance, FavouriteShopsAdapter adapter) {
        instance.adapter = adapter;
    }
}
