package store.panda.client.presentation.screens.products.landing;

import d.b_2;

/**
 * Assigns the given presenter directly to the fragment's presenter field.
 */
public final class LandingBottomSheetFragmentInjector implements b_2<LandingBottomSheetFragment> {
    public static void injectPresenter(LandingBottomSheetFragment instance, LandingPresenter presenter) {
        instance.presenter = presenter;
    }
}
