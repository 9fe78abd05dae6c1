/*
 * Gives the confirmation dialog fragment its presenter by taking one value from the provider and
 * writing it straight into the package-visible presenter field.
 */
package store.panda.client.presentation.screens.orders.details.confirm;

import dagger.MembersInjector;

public final class ConfirmDiscussionBottomSheetFragment_MembersInjector
    implements MembersInjector<ConfirmDiscussionBottomSheetFragment> {
    private final javax.inject.Provider<ConfirmDiscussionPresenter> presenterProvider;

    public ConfirmDiscussionBottomSheetFragment_MembersInjector(javax.inject.Provider<ConfirmDiscussionPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ConfirmDiscussionBottomSheetFragment instance) {
        // The fragment reads presenter only after this runs, which happens in its onViewCreated.
        injectPresenter(instance, presenterProvider.get());
    }

  public static void injectPresenter(
      ConfirmDiscussionBottomSheetFragment instance, ConfirmDiscussionPresenter presenter) {
    instance.presenter = presenter;
  }
}
