/*
 * Fills a DescriptionBottomSheetFragment's presenter field. injectMembers gets one
 * DismissiblePresenter from the provider on each call and passes it to injectPresenter.
 */
package store.panda.client.presentation.screens.products.description;

import dagger.MembersInjector;

import store.panda.client.presentation.util.dismissiblebottomfragment.DismissiblePresenter;

public final class DescriptionBottomSheetFragmentInjector implements MembersInjector<DescriptionBottomSheetFragment> {
    private final javax.inject.Provider<DismissiblePresenter> presenterProvider;

    public DescriptionBottomSheetFragmentInjector(javax.inject.Provider<DismissiblePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(DescriptionBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Assigns the field directly, so the fragment's presenter field must not be private. Also
     * callable with a presenter the caller already holds.
     */
    public static void injectPresenter(DescriptionBottomSheetFragment instance, DismissiblePresenter presenter) {
        instance.presenter = presenter;
    }
}
