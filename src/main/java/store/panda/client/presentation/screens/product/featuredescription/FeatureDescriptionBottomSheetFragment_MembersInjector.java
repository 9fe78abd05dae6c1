/*
 * Puts a FeatureDescriptionPresenter from a Dagger Provider into a
 * FeatureDescriptionBottomSheetFragment. A fresh get() is made on each injectMembers call.
 */
package store.panda.client.presentation.screens.product.featuredescription;

import dagger.MembersInjector;

public final class FeatureDescriptionBottomSheetFragment_MembersInjector implements MembersInjector<FeatureDescriptionBottomSheetFragment> {
    private final javax.inject.Provider<FeatureDescriptionPresenter> presenterProvider;

    public FeatureDescriptionBottomSheetFragment_MembersInjector(javax.inject.Provider<FeatureDescriptionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FeatureDescriptionBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * A direct field write, so the presenter field must be visible from this package.
     */
    public static void injectPresenter(FeatureDescriptionBottomSheetFragment instance, FeatureDescriptionPresenter presenter) {
        instance.presenter = presenter;
    }
}
