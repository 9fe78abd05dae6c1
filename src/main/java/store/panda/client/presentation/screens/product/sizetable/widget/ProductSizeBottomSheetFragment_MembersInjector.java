/*
 * Sets the size sheet's presenter field from a provider, taking one presenter each time
 * injectMembers runs.
 */
package store.panda.client.presentation.screens.product.sizetable.widget;

import dagger.MembersInjector;

public final class ProductSizeBottomSheetFragment_MembersInjector implements MembersInjector<ProductSizeBottomSheetFragment> {
    private final javax.inject.Provider<ProductSizePresenter> presenterProvider;

    public ProductSizeBottomSheetFragment_MembersInjector(javax.inject.Provider<ProductSizePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ProductSizeBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the package-private field directly; the sheet triggers injection at the start of
     * onViewCreated, before it calls the presenter.
     */
    public static void injectPresenter(ProductSizeBottomSheetFragment fragment, ProductSizePresenter presenter) {
        fragment.presenter = presenter;
    }
}
