/*
 * Drives the create-or-edit review screen: it binds product data to the form, limits photos to
 * five, uploads them through the upload tracker, and submits the review. bindReviewInfo falls back
 * to loadReviewInfo when the entity has no product id, and loadReviewInfo fills that id from the
 * order's first item and then binds again. sendReview keeps its one in-flight request in the
 * subscription field, so a new send or a detach cancels the earlier one. The order load and the
 * save-button listener go through the inherited subscribe helper instead.
 */
package store.panda.client.presentation.screens.reviews.createreview;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.Subscription;

import store.panda.client.repository.AvatarUploader;
import store.panda.client.repository.OrderRequests;
import store.panda.client.repository.ReviewRepository;
import store.panda.client.data.model.OrderDetails;
import store.panda.client.data.model.OrderItem;
import store.panda.client.data.model.Review;
import store.panda.client.data.remote.body.ProductReviewBody;
import store.panda.client.state.entity.ReviewEntity;
import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.screens.discussions.create.upload.UploadTrackerImpl;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.SubscriptionUtils;

public class CreateReviewPresenter extends BasePresenter<CreateReviewView> {

    private final ReviewRepository reviewRepository;
    private final OrderRequests reviewInfoRepository;
    /**
     * Holds only the review submit request.
     */
    private Subscription subscription;
    private final UploadTrackerImpl uploadManager;
    /**
     * Its uploadAvatar call supplies the upload stream for each review photo.
     */
    private final AvatarUploader imageCompressor;

    public CreateReviewPresenter(UploadTrackerImpl uploadManager, ReviewRepository reviewRepository, AvatarUploader imageCompressor, OrderRequests reviewInfoRepository) {
        this.uploadManager = uploadManager;
        this.reviewRepository = reviewRepository;
        this.imageCompressor = imageCompressor;
        this.reviewInfoRepository = reviewInfoRepository;
    }

    /**
     * isWriteReview picks createReview for a new review and updateReview for an existing one, and
     * both emit the saved Review. A null product id or rating stops here with a parameters error,
     * before any request is made.
     */
    public void sendReview(boolean isWriteReview, String productId, ProductReviewBody parameters) {
        checkAttached();
        if (!validateParameters(productId, parameters.getRating())) {
            return;
        }
        // Cancels a submit that is still running, so two taps cannot deliver two results to the
        // view.
        SubscriptionUtils.unsubscribeIfActive(subscription);
        getView().showProgressDialog();

        // The request runs on the io scheduler, and results come back on the Android main thread
        // because the callbacks touch the view.
        subscription = (isWriteReview
                ? reviewRepository.createReview(productId, parameters)
                : reviewRepository.updateReview(productId, parameters))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Review>() {

                    @Override
                    public void onNext(Review review) {
                        getView().hideProgressDialog();
                        getView().showSuccessState(review);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideProgressDialog();
                        // The progress dialog is hidden in both outcomes, and on failure the view
                        // gets the message that ApiErrorParser extracts.
                        getView().showCreateReviewError(ApiErrorParser.parseError(e).getError());
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    protected void onDetach() {
        // Cancels only the submit request kept in the field.
        SubscriptionUtils.unsubscribeIfActive(subscription);
    }

    /**
     * Focusing the title, the description or the rating only hides the keyboard.
     */
    public void onTitleFocused() {
        getView().hideKeyboard();
    }

    public void onDescriptionFocused() {
        getView().hideKeyboard();
    }

    public void onPhotoPermissionRequested() {
        getView().showPermissionRequestScreen();
    }

    public void onRatingFocused() {
        getView().hideKeyboard();
    }

    /**
     * Shows the error on the view itself, so callers only need to return when this gives false.
     */
    private boolean validateParameters(String productId, Integer rating) {
        if (productId == null || rating == null) {
            getView().showParametersError();
            return false;
        }
        return true;
    }

    public void requestPermission(int permission) {
        checkAttached();
        getView().checkPermission(permission);
    }

    /**
     * The dialog offers the slots left out of five. With 2 photos attached, 5 - 2 = 3 more may be
     * picked.
     */
    public void onPhotoSourceSelected(Boolean allGranted, int photoCount) {
        checkAttached();
        if (allGranted) {
            getView().showImageSourceDialog(5 - photoCount);
        } else {
            getView().showPickPhotoUnavailableError();
        }
    }

    /**
     * Fetches the order by the entity's order id and rebuilds the entity from the order's first
     * item. Of the input, only the score is kept. The rebuilt entity goes back through
     * bindReviewInfo.
     */
    public void loadReviewInfo(final ReviewEntity reviewInfo) {
        getView().showPendingState();
        subscribe(reviewInfoRepository.getOrderDetails(reviewInfo.getOrderId()), new Subscriber<OrderDetails>() {
            @Override
            public void onNext(OrderDetails orderDetails) {
                // Only the first item is read, and any further items in the order are ignored.
                OrderItem item = orderDetails.getItems().get(0);

                ReviewEntity review = new ReviewEntity.ReviewEntityBuilder()
                        .withOrderId(orderDetails.getId())
                        .withScore(reviewInfo.getScore())
                        .withProductId(item.getProductId())
                        .withProductTitle(item.getTitle())
                        .withProductImage(item.getImage())
                        .withProductTotalPrice(item.getTotalPrice())
                        .withOrderId(orderDetails.getId())
                        .withReview(item.getReview())
                        .withMayLeaveReview(item.getMayLeaveReview())
                        .withOrderStatus(orderDetails.getStatus())
                        .build();

                bindReviewInfo(review);
            }

            @Override
            public void onError(Throwable e) {
                // The view gets the parsed message together with the original entity.
                getView().showInitReviewError(ApiErrorParser.parseError(e).getError(), reviewInfo);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    public void bindReviewInfo(ReviewEntity reviewInfo) {

        // The save button follows the tracker's completion stream: it is enabled when the stream
        // emits true.
        subscribe(uploadManager.getCompletionSubject(), enabled -> getView().enableSaveButton(enabled));

        // With a product id the form is shown at once with a five-photo limit and today's date as
        // day and full month name, for example "7 March" in an English locale. Without a product
        // id, the order is loaded first.
        if (reviewInfo.getProductId() != null) {
            getView().showSuccessState();
            getView().setUpUploadManager(uploadManager, 5);
            SimpleDateFormat monthDateFormat = new SimpleDateFormat("d MMMM", Locale.getDefault());
            getView().bindUI(reviewInfo);
            getView().showProductInfo(reviewInfo, monthDateFormat.format(new Date()));
        } else {
            loadReviewInfo(reviewInfo);
        }
    }

    /**
     * A new progress subject for each file is given both to uploadAvatar and to the tracker, which
     * links that file's progress to its upload.
     */
    public void uploadPhoto(File file) {
        rx.subjects.PublishSubject<Float> progressSubject = rx.subjects.PublishSubject.create();
        uploadManager.uploadFile(file, imageCompressor.uploadAvatar(file, progressSubject), progressSubject);
    }

    /**
     * Hands the paths to the tracker unchanged, without the five-photo cap that addPhotos applies.
     */
    public void uploadPhotoList(List<String> photoList) {
        uploadManager.startUploads(photoList);
    }

    /**
     * Uploads and shows paths in order until the total reaches five, and skips the rest without
     * notice. Example: with 3 already uploaded and 4 picked, the first 2 are uploaded and the last
     * 2 are dropped.
     */
    public void addPhotos(List<String> imagePathList, int uploadedImagesCount) {
        int imagesCount = uploadedImagesCount;
        for (String imagePath : imagePathList) {
            if (imagesCount < 5) {
                uploadPhoto(new File(imagePath));
                getView().addPhoto(imagePath);
                imagesCount++;
            }
        }
    }
}
