package store.panda.client.presentation.screens.orders.details.lockeddiscussion;

import dagger.MembersInjector;

public final class LockedDiscussionBottomSheetFragment_MembersInjector implements MembersInjector<LockedDiscussionBottomSheetFragment> {

 /**
  * Writes the package-private field directly, which is why presenter in the fragment cannot be
  * private.
  */
 public static void injectPresenter(LockedDiscussionBottomSheetFragment instance, LockedDiscussionPresenter presenter) {
  instance.presenter = presenter;
 }
}
