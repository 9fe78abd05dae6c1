/*
 * Dagger members injector that fills the presenter and clipboardManager fields of
 * PostOfficeBottomSheetFragment. injectMembers takes one value from each provider on every call
 * and passes it to the static setters. Those setters can also be called directly to set one field
 * by hand.
 */
package store.panda.client.presentation.screens.orders.postoffice;

import store.panda.client.presentation.util.ClipboardHelper;

public final class PostOfficeBottomSheetFragmentInjector implements dagger.MembersInjector<PostOfficeBottomSheetFragment> {
    private final javax.inject.Provider<PostOfficePresenter> presenterProvider;

    /**
     * Named clipboardManagerProvider but yields a ClipboardHelper, which ends up in the fragment's
     * clipboardManager field.
     */
    private final javax.inject.Provider<ClipboardHelper> clipboardManagerProvider;

    public PostOfficeBottomSheetFragmentInjector(javax.inject.Provider<PostOfficePresenter> presenterProvider, javax.inject.Provider<ClipboardHelper> clipboardManagerProvider) {
        this.presenterProvider = presenterProvider;
        this.clipboardManagerProvider = clipboardManagerProvider;
    }

    @Override
    public void injectMembers(PostOfficeBottomSheetFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectHelper(instance, clipboardManagerProvider.get());
    }

  public static void injectPresenter(PostOfficeBottomSheetFragment instance, PostOfficePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelper(PostOfficeBottomSheetFragment instance, ClipboardHelper clipboardManager) {
    instance.clipboardManager = clipboardManager;
  }
}
