package store.panda.client.presentation.screens.products.description;

import d.b_2;

import store.panda.client.presentation.util.dismissiblebottomfragment.DismissiblePresenter;

/**
 * Writes the given presenter straight into the fragment's field, replacing any earlier value.
 */
public final class DescriptionBottomSheetFragmentInjector implements b_2<DescriptionBottomSheetFragment> {
    public static void injectPresenter(DescriptionBottomSheetFragment instance, DismissiblePresenter presenter) {
        instance.presenter = presenter;
    }
}
