package store.panda.client.presentation.screens.pictureviewer.photoreview;

import d.b_2;

public final class FullScreenPhotoReviewActivity_MembersInjector implements b_2<FullScreenPhotoReviewActivity> {
    public static void injectFullScreenPhotoReviewPresenter(FullScreenPhotoReviewActivity instance, FullScreenPhotoReviewPresenter fullScreenPhotoReviewPresenter) {
        instance.fullScreenPhotoReviewPresenter = fullScreenPhotoReviewPresenter;
    }
}
