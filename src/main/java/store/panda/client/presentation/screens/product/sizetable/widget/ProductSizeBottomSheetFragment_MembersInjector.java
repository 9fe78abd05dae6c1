package store.panda.client.presentation.screens.product.sizetable.widget;

import dagger.MembersInjector;

public final class ProductSizeBottomSheetFragment_MembersInjector implements MembersInjector<ProductSizeBottomSheetFragment> {
    public static void injectPresenter(ProductSizeBottomSheetFragment fragment, ProductSizePresenter presenter) {
        fragment.presenter = presenter;
    }
}
