package store.panda.client.presentation.screens.product.sizetable.item;

import dagger.MembersInjector;

public final class SizeItemFragment_MembersInjector implements MembersInjector<SizeItemFragment> {
    /**
     * Direct field write: the presenter field must not be private.
     */
    public static void injectPresenter(SizeItemFragment fragment, SizeItemPresenter presenter) {
        fragment.presenter = presenter;
    }
}
