package store.panda.client.presentation.screens.product.productdescription;

import dagger.MembersInjector;

public final class ProductDescriptionBottomSheetFragment_MembersInjector implements MembersInjector<ProductDescriptionBottomSheetFragment> {
    /**
     * Writes the field directly, so the fragment's presenter field must stay non-private.
     */
    public static void injectPresenter(ProductDescriptionBottomSheetFragment fragment, ProductDescriptionPresenter presenter) {
        fragment.productDescriptionPresenter = presenter;
    }
}
