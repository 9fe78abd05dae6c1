package store.panda.client.presentation.screens.orders.details.confirm;

import d.b_2;

/**
 * Static setter that assigns the injected presenter directly to the fragment's field.
 */
public final class ConfirmDiscussionBottomSheetFragment_MembersInjector
    implements b_2<ConfirmDiscussionBottomSheetFragment> {
  public static void injectPresenter(
      ConfirmDiscussionBottomSheetFragment instance, ConfirmDiscussionPresenter presenter) {
    instance.presenter = presenter;
  }
}
