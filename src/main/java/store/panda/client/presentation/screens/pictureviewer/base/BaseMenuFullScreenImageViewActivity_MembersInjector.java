package store.panda.client.presentation.screens.pictureviewer.base;

import dagger.MembersInjector;
import store.panda.client.presentation.util.ShareHelper;

public final class BaseMenuFullScreenImageViewActivity_MembersInjector implements MembersInjector<BaseMenuFullScreenImageViewActivity> {
    /**
     * Writes the helper directly into the activity's field, so that field must not be private.
     */
    public static void injectShareManager(BaseMenuFullScreenImageViewActivity instance, ShareHelper shareManager) {
        instance.shareManager = shareManager;
    }
}
