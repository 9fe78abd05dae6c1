/*
 * Screen where a user files a dispute for an order item. It shows the refund amount and reason,
 * collects a comment, an email and up to three photos in each of five photo blocks, and sends them
 * through CreateDiscussionPresenter. The presenter drives the screen through the
 * CreateDiscussionView callbacks, and the activity forwards user input back to it. Adding a photo
 * is a round trip: block click, permission check, gallery screen, onActivityResult, then
 * presenter.addPhotos, which uploads each file and calls addPhoto. Along that path each block is
 * identified by its view id, carried as the "code" value.
 */
package store.panda.client.presentation.screens.discussions.create;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.discussions.create.upload.UploadTrackerImpl;
import store.panda.client.presentation.screens.discussions.show.ShowDiscussionActivity;
import store.panda.client.presentation.screens.gallery.GalleryActivity;
import store.panda.client.presentation.util.PriceFormatter;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.PandaoSubmitButton;
import store.panda.client.presentation.views.photo.PhotosBlock;
import store.panda.client.state.entity.ReviewInfo;

public class CreateDiscussionActivity extends BaseDaggerActivity implements CreateDiscussionView {


    /**
     * Intent key under which createStartIntent stores the ReviewInfo that onCreate and
     * onSendButtonClicked read back.
     */
    private static final String EXTRA_DISCUSSION = "discussion";
    /**
     * Alphas applied by setButtonEnable; only the look of the send button changes, not whether it
     * accepts clicks.
     */
    private static final float ALPHA_VISIBLE = 1.f;
    private static final float ALPHA_HALF_VISIBLE = 0.5f;
    /**
     * Request codes that let onActivityResult tell a gallery result apart from a return from the
     * discussion screen opened after a successful send.
     */
    private static final int REQUEST_CODE_IMAGE = 555;
    private static final int REQUEST_CODE_DISCUSSION = 324;
    /**
     * Default for the "code" extra in onActivityResult; a result without that extra carries this
     * value instead of a block id.
     */
    private static final int EMPTY_BLOCK_ID = -1;

    /**
     * The views below are assigned by CreateDiscussionActivity_ViewBinding during ButterKnife.bind
     * and set back to null by its unbind.
     */
    View rootView;
    Toolbar toolbar;
    EditText editTextRefundInfo;
    TextView textViewRefundMoney;
    LinearLayout containerPhoto;
    View containerComment;
    EditText editTextRefundMail;
    PandaoSubmitButton buttonSend;
    TextView textViewReason;
    TextView textViewRefundMailTitle;
    ImageView imageViewClearEmail;
    ImageView imageViewClearComment;
    View viewEmailSeparator;
    View viewCommentSeparator;
    ScrollView scrollView;

    PhotosBlock photoBlockProduct;
    PhotosBlock photoBlockProductDefects;
    PhotosBlock photoBlockProductLabel;
    PhotosBlock photoBlockPostPackageLabel;
    PhotosBlock photoBlockPackageBarcode;

    /**
     * The five photo blocks in a fixed order, built after binding. The array is iterated to find a
     * block by id, to give each block the upload tracker, and to lock input.
     */
    private PhotosBlock[] blocks;

    @Inject CreateDiscussionPresenter presenter;
    @Inject c.j.a.b_2 rxPermissions;

    /**
     * Kept so that onDestroy can unsubscribe, and no permission result then reaches the presenter
     * after the view is detached.
     */
    private rx.Subscription permissionSubscription;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion);

        // Injection must come before attachView, and binding before the blocks array below,
        // because both use fields that stay null until then.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        presenter.attachView(this);

        blocks = new PhotosBlock[]{photoBlockProduct, photoBlockProductDefects, photoBlockProductLabel, photoBlockPostPackageLabel, photoBlockPackageBarcode};

        for (PhotosBlock block : blocks) {
            // Each block gets its own handler, so a click reports that block's current files, id
            // and title.
            block.setOnPhotoAddClickListener(new PhotoBlockClickHandler(block));
        }

        UiUtils.setBackNavigation(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // There is no null check, so starting this screen without the extra fails on the next
        // line.
        final ReviewInfo discussion = getIntent().getParcelableExtra(EXTRA_DISCUSSION);

        textViewRefundMoney.setText(PriceFormatter.formatPrice(discussion.getProduct().getRefundPrice(), this));
        toolbar.setTitle(getString(R.string.dispute_screen_title));

        // A "notDelivered" reply hides the photo and comment containers; for that type the
        // presenter also skips the required-photo check and does not call showPhotosBlocks.
        final boolean isNotDelivered = "notDelivered".equals(discussion.getReply().getType());
        containerPhoto.setVisibility(isNotDelivered ? View.GONE : View.VISIBLE);
        containerComment.setVisibility(isNotDelivered ? View.GONE : View.VISIBLE);
        textViewReason.setText(discussion.getReply().getTitle());

        initEditText(editTextRefundInfo, imageViewClearComment, viewCommentSeparator);
        initEditText(editTextRefundMail, imageViewClearEmail, viewEmailSeparator);

        editTextRefundInfo.requestFocus();

        // Runs last because it calls setUpUploadManager, which iterates the blocks array built
        // above.
        presenter.loadDiscussion(discussion);
    }


    /**
     * Wires one text field to its clear icon and its underline. Clearing the text also drops any
     * error. A focus change recolors the separator black or grey only when no error is set, so the
     * red from showEmailError survives focus changes.
     */
    private void initEditText(@NonNull final EditText editText, @NonNull final View imageViewClear, @NonNull final View separator) {
        imageViewClear.setOnClickListener(v -> {
            editText.setText("");
            editText.setError(null);
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (TextUtils.isEmpty(editText.getError()))
                separator.setBackgroundColor(getResources().getColor(hasFocus ? R.color.black : R.color.warm_grey_two_transparent));
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // INVISIBLE rather than GONE keeps the icon's space while the field is empty;
                // showEmailError may collapse the icon to GONE, and the next edit restores one of
                // these two states.
                imageViewClear.setVisibility(TextUtils.isEmpty(editable) ? View.INVISIBLE : View.VISIBLE);
                // A reference comparison picks out the comment field; every comment edit goes to
                // the presenter, which may trim the text and write it back.
                if (editText == editTextRefundInfo) {
                    presenter.validateComment(editable.toString());
                } else if (!TextUtils.isEmpty(editText.getError())){
                    viewEmailSeparator.setBackgroundColor(getResources().getColor(R.color.black));
                    textViewRefundMailTitle.setTextColor(getResources().getColor(R.color.warm_grey_two));
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Null until checkPermission has run at least once.
        if (permissionSubscription != null) {
            permissionSubscription.unsubscribe();
        }
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Called by the send button's click listener that the binding class installs.
     */
    void onSendButtonClicked() {

        // Re-reads the review from the intent. The comment text goes into the parameter named
        // refundMoney, and the five file-name lists follow the presenter's parameter order.
        final ReviewInfo review = getIntent().getParcelableExtra(EXTRA_DISCUSSION);
        presenter.submitDispute(
                review,
                editTextRefundInfo.getText().toString(),
                editTextRefundMail.getText().toString(),
                photoBlockProduct.getPhotoFileNames(),
                photoBlockProductDefects.getPhotoFileNames(),
                photoBlockProductLabel.getPhotoFileNames(),
                photoBlockPostPackageLabel.getPhotoFileNames(),
                photoBlockPackageBarcode.getPhotoFileNames());

    }

    @Override
    public void setUpUploadManager(UploadTrackerImpl uploadTracker, int maxPhotosCount) {
        // All blocks share one tracker and the same per-block limit, which the presenter sets to
        // 3.
        for (PhotosBlock block : blocks) {
            block.setUpAdapter(uploadTracker, maxPhotosCount);
        }
    }

    @Override
    public void addPhoto(int code, String path) {
        // Matches on view id, the code carried through the gallery round trip; a code that matches
        // no block adds nothing.
        for (PhotosBlock photosBlock : blocks) {
            if (photosBlock.getId() == code) {
                photosBlock.addPhoto(Uri.fromFile(new File(path)));
            }
        }
    }

    @Override
    public void setButtonEnable(boolean isEnable) {
        buttonSend.setAlpha(isEnable ? ALPHA_VISIBLE : ALPHA_HALF_VISIBLE);
    }

    @Override
    public void setErrorState(String errorMessage) {
        UiUtils.showSnackbar(rootView, errorMessage);
    }

    @Override
    public void setEmail(String email) {
        // Filled only when empty, so an address typed before the asynchronous load finishes is
        // kept.
        if (TextUtils.isEmpty(editTextRefundMail.getText())) {
            editTextRefundMail.setText(email);
        }
    }

    @Override
    public void setSuccessState(ReviewInfo reviewInfo) {
        // Whatever that screen returns, onActivityResult then finishes this one with RESULT_OK.
        startActivityForResult(ShowDiscussionActivity.createStartIntent(this, reviewInfo.getProduct(), true),
                REQUEST_CODE_DISCUSSION);
    }

    @Override
    public void showProgressDialog() {
        // Input is locked before the button switches to loading, and hideProgressDialog restores
        // the button before unlocking.
        setUILockState(true);
        buttonSend.showLoadingState();
    }

    @Override
    public void hideProgressDialog() {
        buttonSend.showNormalState();
        setUILockState(false);
    }

    @Override
    public void showNoEmailError() {
        showEmailError(getString(R.string.discussion_email_warning));
    }

    @Override
    public void showWrongEmailError() {
        showEmailError(getString(R.string.dispute_create_not_valid_email_alert_title));
    }

    @Override
    public void showCommentWarning() {
        UiUtils.showSnackbar(rootView, getString(R.string.discussion_comment_warning));
    }

    @Override
    public void updateCommentText(String newCommentText) {
        // Setting the text fires afterTextChanged again, so validateComment runs once more with
        // the trimmed text.
        editTextRefundInfo.setText(newCommentText);
    }

    @Override
    public void showPhotosLimitError() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.create_discussion_photos_limit_error_dialog_title);
        builder.setMessage(R.string.create_discussion_photos_limit_error_dialog_message);
        builder.setPositiveButton(R.string.dialog_action_okay, null);
        builder.setCancelable(true);
        builder.show();
    }

    private void showEmailError(String errorMessage) {
        // An invisible clear icon is collapsed to GONE; a visible one is left as it is.
        if (imageViewClearEmail.getVisibility() == View.INVISIBLE) imageViewClearEmail.setVisibility(View.GONE);
        editTextRefundMail.setError(errorMessage);
        editTextRefundMail.requestFocus();
        viewEmailSeparator.setBackgroundColor(getResources().getColor(R.color.red));
        textViewRefundMailTitle.setTextColor(getResources().getColor(R.color.red));
        // Scrolls to the email title so the red field is on screen, then asks for the soft
        // keyboard on it.
        scrollView.smoothScrollTo(0, textViewRefundMailTitle.getTop());
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editTextRefundMail, 0);
    }

    @Override
    public void showGallery(int code, String title, int filesSize) {
        // filesSize is the number of photos the block can still take, not the count already
        // chosen; code comes back in the result's "code" extra.
        startActivityForResult(GalleryActivity.createStartIntent(this, filesSize, title, code), REQUEST_CODE_IMAGE);
    }

    @Override
    public void showRequiredPhotosError(boolean noProductPhoto, boolean noLabelPhoto, boolean noBarcodePhoto) {
        // Builds one line per missing group. For example, missing product and barcode photos give
        // a two-line message made of those two strings.
        List<String> stringList = new ArrayList<>();
        if (noProductPhoto) {
            stringList.add(getString(R.string.dispute_create_product_photo));
        }
        if (noLabelPhoto) {
            stringList.add(getString(R.string.dispute_create_label_photo));
        }
        if (noBarcodePhoto) {
            stringList.add(getString(R.string.dispute_create_barcode_photo));
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.create_discussion_error_dialog_title);
        builder.setMessage(TextUtils.join("\n", stringList));
        builder.setPositiveButton(R.string.dialog_action_okay, (dialog, which) -> {});
        builder.setCancelable(true);
        builder.show();
    }

    @Override
    public void showPickPhotoUnavailableError() {
        // Indefinite length, so the bar stays until the user acts; its action goes through the
        // presenter to showSettingsScreen.
        final Snackbar snackbar = Snackbar.make(rootView, R.string.create_discussion_permission, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.dialog_action_ok, v -> presenter.openSettings());
        snackbar.show();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any return from the discussion screen, even a canceled one, closes this screen with
        // RESULT_OK.
        if (requestCode == REQUEST_CODE_DISCUSSION) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_IMAGE) {
            String[] imagesNames = data.getStringArrayExtra("selected_images");
            int action = data.getIntExtra("code", EMPTY_BLOCK_ID);
            PhotosBlock selectedPhotoBlock = null;
            // If several blocks match, the last matching block wins.
            for (PhotosBlock block : blocks) {
                if (block.getId() == action) {
                    selectedPhotoBlock = block;
                }
            }
            // The block's current files are passed so the presenter can cap the total at three;
            // the code extra is read again to get the block id.
            if (selectedPhotoBlock != null)
                presenter.addPhotos(Arrays.asList(imagesNames), selectedPhotoBlock.getPhotoFileNames(), data.getIntExtra("code", EMPTY_BLOCK_ID));
        }
    }

    @Override
    public void showSettingsScreen() {
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Opens the system settings details page of this app's own package, where the user can
        // change its permissions.
        final Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void checkPermission(final int code, final String title, final int maxSize) {
        // The granted flag goes straight to the presenter together with the block's id, its title
        // and its current photo count, which the presenter turns into the gallery limit.
        permissionSubscription = rxPermissions
                .b(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(granted -> {
                            presenter.onPermissionResult(granted, code, title, maxSize);
                        }
                );
    }

    /**
     * Disables input during submission, including every photo block.
     */
    private void setUILockState(boolean isNeedToLock) {
        // Unlocking re-enables both fields and every block, whatever their state was before
        // locking.
        editTextRefundMail.setEnabled(!isNeedToLock);
        editTextRefundInfo.setEnabled(!isNeedToLock);
        for (PhotosBlock block : blocks) {
            block.setEnabled(!isNeedToLock);
        }
    }

    // Clears focus and hides the keyboard when touching outside the input fields and their clear buttons
    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        // Only the first touch of a gesture is checked, and only while an EditText has focus.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            final View v = getCurrentFocus();
            if (v instanceof EditText) {

                // Rect 0 is the focused field, rect 1 is the other text field and rect 2 is the
                // other field's clear icon; a touch inside any of them keeps focus.
                final Rect coords[] = new Rect[3];

                for (int i = 0; i < coords.length; ++i) {
                    coords[i] = new Rect();
                }

                v.getGlobalVisibleRect(coords[0]);
                ((v == editTextRefundInfo) ? editTextRefundMail : editTextRefundInfo).getGlobalVisibleRect(coords[1]);
                ((v == editTextRefundInfo) ? imageViewClearEmail : imageViewClearComment).getGlobalVisibleRect(coords[2]);

                boolean found = false;

                for (Rect boundaries : coords) {
                    // Raw screen coordinates of the touch are compared against each view's global
                    // visible rect.
                    if (boundaries.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        found = true;
                    }
                }

                if (!found) {
                    v.clearFocus();
                    final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Below Lollipop, focus is cleared but the keyboard stays open.
                    if (imm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showPhotosBlocks() {
        // Called by the presenter for every reply type except "notDelivered"; onCreate has already
        // set the same visibility for those types.
        containerPhoto.setVisibility(View.VISIBLE);
    }

    /**
     * Ties one block to its add-photo click so the presenter receives that block's current file
     * names, id and title.
     */
    private class PhotoBlockClickHandler implements PhotosBlock.PhotoAddClickListener {
        private final PhotosBlock photoBlock;

        PhotoBlockClickHandler(PhotosBlock photoBlock) {
            this.photoBlock = photoBlock;
        }

        @Override
        public void onPhotoAddClick() {
            // The presenter checks the three-photo limit before any permission request.
            presenter.requestPermission(photoBlock.getPhotoFileNames(), photoBlock.getId(), photoBlock.getTitle());
        }

    }

    /**
     * The ReviewInfo must be non-null, because onCreate dereferences it without a check.
     */
    public static Intent createStartIntent(Context context, ReviewInfo reviewInfo) {
        final Intent intent = new Intent(context, CreateDiscussionActivity.class);
        intent.putExtra(EXTRA_DISCUSSION, reviewInfo);
        return intent;
    }

}
