package store.panda.client.presentation.screens.pictureviewer.photo;

import dagger.MembersInjector;

public final class FullscreenImageViewActivity_MembersInjector implements MembersInjector<FullscreenImageViewActivity> {
    /**
     * Sets the presenter field directly, so that field must stay non-private.
     */
    public static void injectFullScreenImageViewPresenter(FullscreenImageViewActivity instance, FullScreenImageViewPresenter fullScreenImageViewPresenter) {
        instance.fullScreenImageViewPresenter = fullScreenImageViewPresenter;
    }
}
