/*
 * Lists the screen operations that CreateReviewPresenter drives: pending, form and success states,
 * permission and photo-source prompts, the progress dialog, error messages and upload wiring.
 */
package store.panda.client.presentation.screens.reviews.createreview;

import store.panda.client.data.model.Review;
import store.panda.client.state.entity.ReviewEntity;
import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.screens.discussions.create.upload.UploadTrackerImpl;

public interface CreateReviewView extends MvpView {

    void bindUI(ReviewEntity bundle);

    void showPendingState();

    void showSuccessState();

    void checkPermission(int permission);

    void showPickPhotoUnavailableError();

    void showCreateReviewError(String error);

    void showInitReviewError(String error, ReviewEntity review);

    void showParametersError();

    void showPermissionRequestScreen();

    void showProductInfo(ReviewEntity review, String date);

    void showProgressDialog();

    void hideProgressDialog();

    void hideKeyboard();

    /**
     * Receives how many more photos may be added, which is five minus those already attached.
     */
    void showImageSourceDialog(int imagesCountAvailable);

    /**
     * Called after a save, with the review the server returned. The no-argument form shows the
     * ready form instead.
     */
    void showSuccessState(Review review);

    void setUpUploadManager(UploadTrackerImpl uploadManager, int maxPhotoCount);

    void addPhoto(String photoPath);

    void enableSaveButton(boolean enabled);
}
