/*
 * A screen for writing a new product review or editing an existing one, selected by the mode extra
 * (0 creates, 1 edits). onCreate reads the review entity and flags from the intent and hands the
 * entity to the presenter. From then on the screen runs through the CreateReviewView callbacks
 * here: bindUI wires the send button, showProductInfo prefills ratings, comment and photos, and
 * the state methods switch between the skeleton, the content and error snackbars. Adding photos
 * goes through the presenter, the storage permission check and the gallery screen. A successful
 * save sets the activity result and shows a thank-you sheet, and dismissing that sheet finishes
 * the screen.
 */
package store.panda.client.presentation.screens.reviews.createreview;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import c.d.a.e_2;
import c.d.a.g_2;

import java.io.File;
import java.util.Arrays;

import rx.Subscription;

import ru.pandao.client.R;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.data.model.Review;
import store.panda.client.data.remote.body.ProductReviewBody;
import store.panda.client.state.entity.ReviewEntity;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.discussions.create.upload.UploadTrackerImpl;
import store.panda.client.presentation.screens.gallery.GalleryActivity;
import store.panda.client.presentation.screens.reviews.myreviews.MyReviewsActivity;
import store.panda.client.presentation.screens.reviews.thanksforreview.OnWidgetDismissListener;
import store.panda.client.presentation.screens.reviews.thanksforreview.ThanksForReviewBottomSheetFragment;
import store.panda.client.presentation.util.DialogUtils;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.AvaView;
import store.panda.client.presentation.views.photo.PhotosBlock;

public class CreateReviewActivity extends BaseDaggerActivity
        implements CreateReviewView, PhotosBlock.PhotoAddClickListener, OnWidgetDismissListener {

    /**
     * onActivityResult matches this request code to pick out results returned by the gallery
     * screen.
     */
    private static final int REQUEST_CODE_IMAGE = 555;
    public static final String EXTRA_REVIEW_RESULT = "review_result";
    private static final String EXTRA_MODE = "mode";
    /**
     * Despite the key's text, both start intents store the whole ReviewEntity parcel under it.
     */
    private static final String EXTRA_REVIEW_ENTITY = "productId";
    private static final String EXTRA_FORCED_STATUS = "forced_status";
    private static final String EXTRA_SHOULD_OPEN_MY_REVIEWS_SCREEN = "should_open_my_reviews_screen";

    CreateReviewPresenter createReviewPresenter;
    Toolbar toolbar;
    me.zhanghai.android.materialratingbar.MaterialRatingBar ratingBarCreateReview;
    EditText editTextCreateReviewComment;
    Button buttonCreateReviewSend;
    ViewGroup viewRootCreateReview;
    AvaView avaView;
    TextView textViewContentTitle;
    PhotosBlock photoBlockReview;

    View contentView;
    View skeletonView;

    me.zhanghai.android.materialratingbar.MaterialRatingBar ratingBarDelivery;
    me.zhanghai.android.materialratingbar.MaterialRatingBar ratingBarDescription;

    c.j.a.b_2 rxPermissions;

    /**
     * Held so that onDestroy can unsubscribe from a permission request that is still pending. It
     * stays null until checkPermission runs.
     */
    private Subscription permissionSubscription;

    private ProgressDialog progressDialog;

    private ReviewEntity reviewEntity;

    private String comment;

    /**
     * 0 means create and 1 means edit. onCreate sets it from EXTRA_MODE and falls back to 0 when
     * the extra is absent.
     */
    private int mode = 0;

    private boolean forcedStatus;

    private g_2 skeletonScreen;

    /**
     * Builds an edit-mode intent with mode 1 and a ReviewEntity copied from the review's product
     * id, image, name and rating. The review itself is attached so that showProductInfo can
     * prefill it. The forced-status and my-reviews extras are not set, so both read as false.
     */
    public static Intent createStartIntent(Context context, Review review) {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_EDIT_REVIEW,
                new Parameter("review_id", review.getId()));
        Intent intent = new Intent(context, CreateReviewActivity.class);
        intent.putExtra(EXTRA_MODE, 1);
        ReviewEntity.ReviewEntityBuilder reviewEntityBuilder = new ReviewEntity.ReviewEntityBuilder();
        reviewEntityBuilder.withProductId(review.getProductId());
        reviewEntityBuilder.withProductImage(review.getProductImage());
        reviewEntityBuilder.withProductTitle(review.getProductName());
        reviewEntityBuilder.withScore(review.getRating());
        reviewEntityBuilder.withReview(review);
        intent.putExtra(EXTRA_REVIEW_ENTITY, reviewEntityBuilder.build());
        return intent;
    }

    /**
     * Builds a create-mode intent. No mode extra is set, so onCreate uses 0. forcedStatus ends up
     * in the body's forceDelivered field, and onWidgetDismiss reads shouldOpenMyReviewsScreen.
     */
    public static Intent createStartIntent(Context context, ReviewEntity reviewEntity, boolean forcedStatus,
                                           boolean shouldOpenMyReviewsScreen) {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_CREATE_REVIEW,
                new Parameter("order_id", reviewEntity.getOrderId()));
        Intent intent = new Intent(context, CreateReviewActivity.class);
        intent.putExtra(EXTRA_REVIEW_ENTITY, reviewEntity);
        intent.putExtra(EXTRA_FORCED_STATUS, forcedStatus);
        intent.putExtra(EXTRA_SHOULD_OPEN_MY_REVIEWS_SCREEN, shouldOpenMyReviewsScreen);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_review);
        // Views are bound and the presenter injected and attached before bindReviewInfo runs last,
        // so every field a callback may touch is already set.
        ButterKnife.bind(this);
        activityComponent().inject(this);
        createReviewPresenter.attachView(this);
        Bundle extras = getIntent().getExtras();
        reviewEntity = extras.getParcelable(EXTRA_REVIEW_ENTITY);
        mode = getIntent().getIntExtra(EXTRA_MODE, 0);
        forcedStatus = getIntent().getBooleanExtra(EXTRA_FORCED_STATUS, false);
        photoBlockReview.setOnPhotoAddClickListener(this);
        progressDialog = DialogUtils.createProgressDialog(this,
                getString(R.string.dialog_progress_message));
        UiUtils.setCloseNavigation(this, toolbar);
        createReviewPresenter.bindReviewInfo(reviewEntity);
    }

    @Override
    public void bindUI(ReviewEntity reviewEntity) {
        // Computed once per bindUI call and captured by the click lambda, together with the
        // reviewEntity parameter rather than the field.
        boolean isCreateMode = mode == 0;
        buttonCreateReviewSend.setText(getString(isCreateMode ? R.string.common_action_send_verb :
                R.string.edit_review_view_button).toUpperCase());
        buttonCreateReviewSend.setOnClickListener(v -> {
            comment = editTextCreateReviewComment.getText().toString();
            // Create mode sends against the product id and edit mode against the existing review's
            // id. Edit mode therefore needs a review on the entity, which the edit start intent
            // always attaches.
            String itemIdOrReviewId = isCreateMode
                    ? reviewEntity.getProductId() : reviewEntity.getReview().getId();
            // The product id is null in edit mode. Math.ceil rounds any partial star up, so a bar
            // at 3.5 sends 4 and one at 0.1 sends 1.
            ProductReviewBody body = new ProductReviewBody.ProductReviewBodyBuilder()
                    .setComment(comment)
                    .setPhotos(photoBlockReview.getPhotoFileNames())
                    .setOrderId(reviewEntity.getOrderId())
                    .setProductId(isCreateMode ? reviewEntity.getProductId() : null)
                    .setRating((int) Math.ceil(ratingBarCreateReview.getRating()))
                    .setDeliveryRating((int) Math.ceil(ratingBarDelivery.getRating()))
                    .setDescriptionRating((int) Math.ceil(ratingBarDescription.getRating()))
                    .setForceDelivered(forcedStatus)
                    .build();
            createReviewPresenter.sendReview(isCreateMode, itemIdOrReviewId, body);

        });
    }

    @Override
    public void showPendingState() {
        // Hides the content and replaces skeletonScreen with a new one built on skeletonView.
        // Before the replacement, the old one gets the same call that showSuccessState makes when
        // it shows the content again.
        contentView.setVisibility(View.GONE);
        if (skeletonScreen != null) {
            skeletonScreen.a();
        }
        skeletonScreen = e_2.a(skeletonView)
                .c(R.layout.view_create_review_skeleton)
                .a(true)
                .b(R.color.white)
                .a(0)
                .a();
    }

    @Override
    public void showSuccessState() {
        contentView.setVisibility(View.VISIBLE);
        if (skeletonScreen != null) {
            skeletonScreen.a();
        }
    }

    @Override
    public void showProductInfo(ReviewEntity reviewEntity, String photoLabel) {
        avaView.showImage(reviewEntity.getProductImage());
        textViewContentTitle.setText(reviewEntity.getProductTitle());
        // The listener is attached after setRating, so on the first call the prefilled value does
        // not reach onRatingFocused.
        ratingBarCreateReview.setRating(reviewEntity.getScore());
        ratingBarCreateReview.setOnRatingChangeListener((ratingBar, rating) -> createReviewPresenter.onRatingFocused());
        Review review = reviewEntity.getReview();
        // Only an edited review carries a Review. In create mode the comment, photos and the
        // delivery and description bars keep their layout defaults, and those two bars get no
        // change listener.
        if (review != null) {
            editTextCreateReviewComment.setText(review.getReview());
            // Existing photos go both to the presenter's upload list and to the photo block, so
            // that both start with the same set.
            createReviewPresenter.uploadPhotoList(review.getPhotos());
            photoBlockReview.addPhotos(review.getPhotos());
            ratingBarDelivery.setRating(review.getRatingOfDelivery());
            ratingBarDelivery.setOnRatingChangeListener((ratingBar, rating) -> createReviewPresenter.onTitleFocused());
            ratingBarDescription.setRating(review.getRatingOfDescription());
            ratingBarDescription.setOnRatingChangeListener((ratingBar, rating) -> createReviewPresenter.onDescriptionFocused());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful gallery results reach the presenter. They are passed along with the
        // number of photos the block already holds.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_IMAGE) {
            String[] filenames = data.getStringArrayExtra("selected_images");
            createReviewPresenter.addPhotos(Arrays.asList(filenames), photoBlockReview.getPhotoCount());
        }
    }

    @Override
    public void showSuccessState(Review review) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_REVIEW_RESULT, review);
        setResult(RESULT_OK, resultIntent);
        if (mode == 1) {
            Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_EDIT_REVIEW,
                    new Parameter("review_id", review.getId()));
        } else {
            Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_CREATE_REVIEW,
                    new Parameter("review_id", review.getId()));
        }
        ThanksForReviewBottomSheetFragment.newInstance()
                .show(getSupportFragmentManager(), ThanksForReviewBottomSheetFragment.class.getSimpleName());
    }

    @Override
    public void showCreateReviewError(String message) {
        UiUtils.showSnackbar(viewRootCreateReview, message);
    }

    @Override
    public void showInitReviewError(String message, ReviewEntity reviewEntity) {
        // The snackbar stays until acted on, and retry reloads the same entity that failed.
        UiUtils.showSnackbarWithRetry(viewRootCreateReview, message,
                v -> createReviewPresenter.loadReviewInfo(reviewEntity),
                Snackbar.LENGTH_INDEFINITE);
    }

    @Override
    public void showParametersError() {
        UiUtils.showSnackbar(viewRootCreateReview, getString(R.string.create_review_parameters_error));
    }

    @Override
    public void showPickPhotoUnavailableError() {
        // The snackbar stays until the user taps OK, which passes the permission request back to
        // the presenter.
        Snackbar snackbar = Snackbar.make(viewRootCreateReview, R.string.create_review_permission,
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.dialog_action_ok, (v) -> {
            createReviewPresenter.onPhotoPermissionRequested();
        });
        snackbar.show();
    }

    @Override
    public void showImageSourceDialog(int itemCount) {
        // itemCount is forwarded to the gallery screen, and its selection returns to
        // onActivityResult under REQUEST_CODE_IMAGE.
        startActivityForResult(GalleryActivity.createStartIntent(this, itemCount,
                getString(R.string.create_review_view_photo_label)), REQUEST_CODE_IMAGE);
    }

    @Override
    public void checkPermission(int itemCount) {
        // The permission result is passed to onPhotoSourceSelected together with the itemCount
        // captured when the request was made.
        permissionSubscription = rxPermissions.b(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                .subscribe(granted -> createReviewPresenter.onPhotoSourceSelected(granted, itemCount));
    }

    @Override
    public void showPermissionRequestScreen() {
        // Opens the system app-details settings page for this package, where the user can grant
        // the permission by hand.
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void setUpUploadManager(UploadTrackerImpl uploadTracker, int itemsAdded) {
        photoBlockReview.setUpAdapter(uploadTracker, itemsAdded);
    }

    @Override
    public void addPhoto(String filePath) {
        // Local file paths become file URIs for the photo block, and each added photo logs one
        // analytics event.
        Uri uri = Uri.fromFile(new File(filePath));
        photoBlockReview.addPhoto(uri);
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.REVIEW_ADD_PHOTO);
    }

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void enableSaveButton(boolean isEnabled) {
        buttonCreateReviewSend.setEnabled(isEnabled);
    }

    @Override
    public void hideKeyboard() {
        UiUtils.hideKeyboard(this);
    }

    @Override
    public void onPhotoAddClick() {
        // Starts the photo flow at the presenter, passing the number of photos the block already
        // holds.
        createReviewPresenter.requestPermission(photoBlockReview.getPhotoCount());
    }

    @Override
    public void onWidgetDismiss() {
        // Read from the intent at dismissal time. The edit start intent never sets this flag, so
        // in edit mode the screen just finishes.
        if (getIntent().getBooleanExtra(EXTRA_SHOULD_OPEN_MY_REVIEWS_SCREEN, false)) {
            startActivity(MyReviewsActivity.createStartIntent(this));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // permissionSubscription is null unless checkPermission ran. progressDialog is created in
        // onCreate, and the presenter is detached last, after the dialog is closed.
        if (permissionSubscription != null) {
            permissionSubscription.unsubscribe();
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        createReviewPresenter.detachView();
    }

}
