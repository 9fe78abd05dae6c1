/*
 * Sets the size page fragment's presenter from a provider, fetching one presenter per
 * injectMembers call.
 */
package store.panda.client.presentation.screens.product.sizetable.item;

import dagger.MembersInjector;

public final class SizeItemFragment_MembersInjector implements MembersInjector<SizeItemFragment> {
    private final javax.inject.Provider<SizeItemPresenter> presenterProvider;

    public SizeItemFragment_MembersInjector(javax.inject.Provider<SizeItemPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SizeItemFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the package-private field directly; the fragment triggers this in onViewCreated
     * before it first uses the presenter.
     */
    public static void injectPresenter(SizeItemFragment fragment, SizeItemPresenter presenter) {
        fragment.presenter = presenter;
    }
}
