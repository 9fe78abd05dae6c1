/*
 * Sets a LandingBottomSheetFragment's presenter by taking a LandingPresenter from the provider and
 * storing it through injectPresenter.
 */
package store.panda.client.presentation.screens.products.landing;

import dagger.MembersInjector;

public final class LandingBottomSheetFragmentInjector implements MembersInjector<LandingBottomSheetFragment> {
    private final javax.inject.Provider<LandingPresenter> presenterProvider;

    public LandingBottomSheetFragmentInjector(javax.inject.Provider<LandingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LandingBottomSheetFragment instance) {
        // The provider is asked on every injection. Its scope decides whether fragments share a
        // presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(LandingBottomSheetFragment instance, LandingPresenter presenter) {
        instance.presenter = presenter;
    }
}
