package store.panda.client.presentation.screens.orders.postoffice;

import store.panda.client.presentation.util.ClipboardHelper;

/**
 * These static setters write straight into the fragment's fields. Note that injectHelper stores
 * the ClipboardHelper in the field named clipboardManager.
 */
public final class PostOfficeBottomSheetFragmentInjector implements d.b_2<PostOfficeBottomSheetFragment> {
  public static void injectPresenter(PostOfficeBottomSheetFragment instance, PostOfficePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelper(PostOfficeBottomSheetFragment instance, ClipboardHelper clipboardManager) {
    instance.clipboardManager = clipboardManager;
  }
}
