/*
 * Holds the dispute screen's rules and its calls to data sources, and reports back only through
 * CreateDiscussionView. loadDiscussion prepares the screen: it loads the saved email, shows the
 * photo blocks unless the reply type is "notDelivered", and links the upload tracker's completion
 * stream to the send button. Adding photos runs requestPermission, then onPermissionResult, then
 * addPhotos, and each step caps a block at three photos. submitDispute checks the email and the
 * required photos before sending the claim and reporting success or a parsed error.
 */
package store.panda.client.presentation.screens.discussions.create;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.List;

import store.panda.client.data.remote.misc.EmptyResponse;
import store.panda.client.repository.AvatarUploader;
import store.panda.client.repository.ProductInteractor;
import store.panda.client.repository.UserProfileRepository;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.screens.discussions.create.upload.UploadTrackerImpl;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.EmailValidator;
import store.panda.client.state.entity.ReviewInfo;

public class CreateDiscussionPresenter extends BasePresenter<CreateDiscussionView> {

    private final EmailValidator emailValidator;
    private final UploadTrackerImpl uploadManager;
    private final UserProfileRepository emailRepository;
    private final ProductInteractor disputeInteractor;
    private final AvatarUploader photoUploader;

    public CreateDiscussionPresenter(final EmailValidator emailValidator,
                                     final UploadTrackerImpl uploadManager,
                                     final UserProfileRepository photosRepository,
                                     final ProductInteractor disputeInteractor,
                                     final AvatarUploader photoUploader) {
        this.emailValidator = emailValidator;
        this.uploadManager = uploadManager;
        this.emailRepository = photosRepository;
        this.disputeInteractor = disputeInteractor;
        this.photoUploader = photoUploader;
    }

    /**
     * Cancels pending uploads when the view goes away.
     */
    @Override
    protected void onDetach() {
        uploadManager.cancelAll();
    }

    /**
     * Checks stop at the first failure: missing email, then invalid email, then required photos.
     * For example, empty product and barcode lists with a label photo present give
     * showRequiredPhotosError(true, false, true). Defect and post-package photos are never
     * required.
     */
    void submitDispute(@NonNull final ReviewInfo discussion,
                       @NonNull final String refundMoney,
                       @NonNull final String email,
                       @NonNull final List<String> photosProduct,
                       @NonNull final List<String> photosWithDefects,
                       @NonNull final List<String> photosLabelArticle,
                       @NonNull final List<String> photoPostPackageLabel,
                       @NonNull final List<String> photoPackageBarcode) {

        if (email == null || email.isEmpty()) {
            getView().showNoEmailError();
            return;
        } else if (!emailValidator.isValid(email)) {
            getView().showWrongEmailError();
            return;
        }

        // "notDelivered" disputes skip the photo check entirely.
        if (!"notDelivered".equals(discussion.getReply().getType())) {
            if (photosProduct.isEmpty() || photosLabelArticle.isEmpty() || photoPackageBarcode.isEmpty()) {
                getView().showRequiredPhotosError(photosProduct.isEmpty(), photosLabelArticle.isEmpty(), photoPackageBarcode.isEmpty());
                return;
            }
        }

        // Progress is shown only after every check passes, so a validation error never leaves the
        // UI locked.
        getView().showProgressDialog();

        // Both calls run before the request is sent, even if the request then fails.
        emailRepository.setAuthToken(email);
        discussion.getProduct().setIdAndMarkToReload(discussion.getReviewId());

        subscribe(disputeInteractor.sendClaim(discussion.getReviewId(), discussion.getReply().getType(), refundMoney, email, photosProduct, photosWithDefects, photosLabelArticle, photoPostPackageLabel, photoPackageBarcode),
                new rx.Subscriber<EmptyResponse>() {
                    @Override
                    public void onError(final Throwable e) {
                        // Progress is hidden before either outcome is shown, which unlocks input
                        // again.
                        getView().hideProgressDialog();
                        getView().setErrorState(ApiErrorParser.parseError(e).getError());
                    }

                    @Override
                    public void onNext(final EmptyResponse response) {
                        getView().hideProgressDialog();
                        getView().setSuccessState(discussion);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });

    }

    public void loadDiscussion(final ReviewInfo discussion) {
        loadUserEmail();
        if (!"notDelivered".equals(discussion.getReply().getType()))
            getView().showPhotosBlocks();

        // Each value from the completion subject sets the send button's look. The 3 below is the
        // same per-block limit used by requestPermission, onPermissionResult and addPhotos.
        subscribe(uploadManager.getCompletionSubject(), success -> {
            getView().setButtonEnable(success);
        });
        getView().setUpUploadManager(uploadManager, 3);
    }

    public void validateComment(String commentText) {
        if (commentText != null && !commentText.isEmpty()) {
            // Trims to the limit in one pass. setText re-enters the text watcher, so e.g. 2051
            // characters become 2048, then stop.
            if (commentText.length() > 2048) {
                getView().updateCommentText(commentText.substring(0, 2048));
                getView().showCommentWarning();
            }
        }
    }

    public void loadUserEmail() {
        // Failures are only logged, and the email field then stays as the user left it.
        subscribe(emailRepository.getUserEmail(),
                s -> getView().setEmail(s),
                timber.log.Timber::e
        );
    }

    public void openSettings() {
        getView().showSettingsScreen();
    }

    public void requestPermission(@NonNull final List<String> photosFiles, final int blockId, @NonNull final String blockTitle) {
        checkAttached();
        // Permission is asked for only while the block holds fewer than three photos; its current
        // count goes along and comes back in onPermissionResult as filesApproved.
        if (photosFiles.size() < 3) {
            getView().checkPermission(blockId, blockTitle, photosFiles.size());
        } else {
            getView().showPhotosLimitError();
        }

    }

    public void onPermissionResult(final Boolean success, final int code, @NonNull final String title, final int filesApproved) {
        checkAttached();
        if (success) {
            // The gallery limit is the number of free slots: a block with one photo opens the
            // gallery allowing two.
            getView().showGallery(code, title, 3 - filesApproved);
        } else {
            getView().showPickPhotoUnavailableError();
        }
    }

    public void uploadPhoto(File file) {
        // A new subject per file lets the uploader's progress for this file reach the tracker
        // along with its upload.
        final rx.subjects.PublishSubject<Float> progressSubject = rx.subjects.PublishSubject.create();
        uploadManager.uploadFile(file, photoUploader.uploadAvatar(file, progressSubject), progressSubject);
    }

    public void addPhotos(List<String> imageNames, List<String> imagesSources, int code) {
        // Counting starts at the block's current size and stops at three. With one existing photo
        // and three picked, the first two are uploaded and shown and the third is skipped; each
        // file's upload starts before it is added to the view.
        int alreadySelectedImages = imagesSources.size();
        for (String name : imageNames) {
            if (alreadySelectedImages < 3) {
                uploadPhoto(new File(name));
                getView().addPhoto(code, name);
                alreadySelectedImages++;
            }
        }
    }
}
