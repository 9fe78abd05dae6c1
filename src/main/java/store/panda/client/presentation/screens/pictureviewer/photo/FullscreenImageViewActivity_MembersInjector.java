package store.panda.client.presentation.screens.pictureviewer.photo;

import d.b_2;

public final class FullscreenImageViewActivity_MembersInjector implements b_2<FullscreenImageViewActivity> {
    /**
     * Sets the presenter field directly, so that field must stay non-private.
     */
    public static void injectFullScreenImageViewPresenter(FullscreenImageViewActivity instance, FullScreenImageViewPresenter fullScreenImageViewPresenter) {
        instance.fullScreenImageViewPresenter = fullScreenImageViewPresenter;
    }
}
