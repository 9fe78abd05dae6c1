/*
 * Puts a ShareHelper taken from a Dagger Provider into the shareManager field of a
 * BaseMenuFullScreenImageViewActivity. injectMembers fetches from the provider on each call.
 */
package store.panda.client.presentation.screens.pictureviewer.base;

import javax.inject.Provider;

import dagger.MembersInjector;
import store.panda.client.presentation.util.ShareHelper;

public final class BaseMenuFullScreenImageViewActivity_MembersInjector implements MembersInjector<BaseMenuFullScreenImageViewActivity> {
  private final Provider<ShareHelper> shareManagerProvider;

  public BaseMenuFullScreenImageViewActivity_MembersInjector(Provider<ShareHelper> shareManagerProvider) {
    this.shareManagerProvider = shareManagerProvider;
  }

  @Override
  public void injectMembers(BaseMenuFullScreenImageViewActivity instance) {
    injectShareManager(instance, shareManagerProvider.get());
  }

    /**
     * The field is named shareManager but holds a ShareHelper. The value is written directly, with
     * no null check.
     */
    public static void injectShareManager(BaseMenuFullScreenImageViewActivity instance, ShareHelper shareManager) {
        instance.shareManager = shareManager;
    }
}
