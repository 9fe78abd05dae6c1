package store.panda.client.presentation.screens.pictureviewer.photoreview;

import dagger.MembersInjector;

public final class FullScreenPhotoReviewActivity_MembersInjector implements MembersInjector<FullScreenPhotoReviewActivity> {
    public static void injectFullScreenPhotoReviewPresenter(FullScreenPhotoReviewActivity instance, FullScreenPhotoReviewPresenter fullScreenPhotoReviewPresenter) {
        instance.fullScreenPhotoReviewPresenter = fullScreenPhotoReviewPresenter;
    }
}
