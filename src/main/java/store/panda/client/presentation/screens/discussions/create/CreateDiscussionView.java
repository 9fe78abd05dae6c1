/*
 * Callbacks that CreateDiscussionPresenter uses to drive the dispute screen: field contents, error
 * messages, progress, navigation, and the photo permission and gallery flow.
 */
package store.panda.client.presentation.screens.discussions.create;

import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.screens.discussions.create.upload.UploadTrackerImpl;
import store.panda.client.state.entity.ReviewInfo;

public interface CreateDiscussionView extends MvpView {

    void setEmail(final String email);

    void setErrorState(final String errorMessage);

    void setSuccessState(final ReviewInfo reviewInfo);

    void setUpUploadManager(UploadTrackerImpl uploadManager, int maxPhotosCount);

    void addPhoto(int code, final String imageSource);

    void setButtonEnable(boolean isEnable);

    void showProgressDialog();

    void hideProgressDialog();

    void showPhotosLimitError();

    void showNoEmailError();

    void showWrongEmailError();

    void showCommentWarning();

    void updateCommentText(final String newText);

    /**
     * maxFileSize receives the number of photo slots left in the block.
     */
    void showGallery(int code, String blockTitle, int maxFileSize);

    /**
     * The presenter passes true for each group that has no photos.
     */
    void showRequiredPhotosError(boolean hasProductPhoto, boolean hasLabelPhoto, boolean hasBarcodePhoto);

    void showSettingsScreen();

    void showPickPhotoUnavailableError();

    /**
     * maxSize receives the block's current photo count, which returns through onPermissionResult.
     */
    void checkPermission(final int code, final String title, final int maxSize);

    void showPhotosBlocks();
}
