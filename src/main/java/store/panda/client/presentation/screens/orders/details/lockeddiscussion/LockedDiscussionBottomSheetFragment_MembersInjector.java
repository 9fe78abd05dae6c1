/*
 * Fills the presenter field of a LockedDiscussionBottomSheetFragment with an instance from the
 * Dagger provider.
 */
package store.panda.client.presentation.screens.orders.details.lockeddiscussion;

import dagger.MembersInjector;

public final class LockedDiscussionBottomSheetFragment_MembersInjector implements MembersInjector<LockedDiscussionBottomSheetFragment> {
    private final javax.inject.Provider<LockedDiscussionPresenter> presenterProvider;

    public LockedDiscussionBottomSheetFragment_MembersInjector(javax.inject.Provider<LockedDiscussionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LockedDiscussionBottomSheetFragment instance) {
        // Takes whatever the provider returns on each call and writes it into the fragment's
        // presenter field.
        injectPresenter(instance, presenterProvider.get());
    }

 public static void injectPresenter(LockedDiscussionBottomSheetFragment instance, LockedDiscussionPresenter presenter) {
  // Assigns the field directly, which only works because the field is package-private and this
  // class is in the same package.
  instance.presenter = presenter;
 }
}
