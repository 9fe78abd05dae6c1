package store.panda.client.presentation.screens.product.featuredescription;

import d.b_2;

public final class FeatureDescriptionBottomSheetFragment_MembersInjector implements b_2<FeatureDescriptionBottomSheetFragment> {
    /**
     * Assigns the presenter directly, so the fragment's field must not be private.
     */
    public static void injectPresenter(FeatureDescriptionBottomSheetFragment instance, FeatureDescriptionPresenter presenter) {
        instance.presenter = presenter;
    }
}
