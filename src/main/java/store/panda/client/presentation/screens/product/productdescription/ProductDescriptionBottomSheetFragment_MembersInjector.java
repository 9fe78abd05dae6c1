/*
 * Supplies the description bottom sheet with its presenter: each injectMembers call takes one
 * presenter from the provider and writes it straight into the fragment's field.
 */
package store.panda.client.presentation.screens.product.productdescription;

import dagger.MembersInjector;

public final class ProductDescriptionBottomSheetFragment_MembersInjector implements MembersInjector<ProductDescriptionBottomSheetFragment> {
    private final javax.inject.Provider<ProductDescriptionPresenter> presenterProvider;

    public ProductDescriptionBottomSheetFragment_MembersInjector(javax.inject.Provider<ProductDescriptionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ProductDescriptionBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly, so productDescriptionPresenter has to stay non-private and
     * visible from this package.
     */
    public static void injectPresenter(ProductDescriptionBottomSheetFragment fragment, ProductDescriptionPresenter presenter) {
        fragment.productDescriptionPresenter = presenter;
    }
}
