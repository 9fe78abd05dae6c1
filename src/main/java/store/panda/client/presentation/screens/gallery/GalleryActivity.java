/*
 * Screen that shows device images in a three-column grid, lets the user pick up to a caller-given
 * limit or take a new photo, and returns the chosen file paths to the starting activity. onCreate
 * injects the presenter, binds the views, attaches itself as the GalleryView and hands the
 * presenter a boolean permission check. From then on the presenter drives the screen through the
 * GalleryView callbacks. The limit, the adapter, one permission subscription shared by the read
 * and camera requests, and the pending camera file path are the state kept between those calls.
 */
package store.panda.client.presentation.screens.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import java.util.List;

import rx.Subscription;

import ru.pandao.client.R;

import store.panda.client.data.model.SelectableImage;
import store.panda.client.repository.UriProvideResult;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.gallery.selection.GalleryAdapter;
import store.panda.client.presentation.screens.gallery.selection.SelectionListener;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.GridSpacingItemDecoration;

public class GalleryActivity extends BaseDaggerActivity implements GalleryView {

    /**
     * Grid spacing in dp. It is converted with UiUtils.dpToPx when the item decoration is built.
     */
    private static final int DECORATOR_SIZE = 1;
    private static final int SPAN_COUNT = 3;

    /**
     * Used when the start intent carries no limit extra. The subtitle then shows a limit of 0.
     */
    private static final int DEFAULT_LIMIT = 0;
    private static final int EMPTY_COUNT = 0;

    private static final String ARGS_TITLE = "title";

    /**
     * Read back from the start intent in setResultAndFinish and returned unchanged under CODE. The
     * three-argument factory sends 0.
     */
    private static final String ARGS_SECONDARY_CODE = "secondary_code";
    private static final int DEFAULT_SECONDARY_CODE = 0;

    private static final String ARGS_LIMIT = "limit";

    /**
     * Bundle key that keeps currentImagePath across recreation, so the camera result can still be
     * matched to its file.
     */
    public static final String EXTRA_IMAGE_PATH = "extra_image_path";


    /**
     * Lets onActivityResult tell the camera result apart from any other result.
     */
    private static final int REQUEST_TAKE_PHOTO = 324;

    /**
     * Result extra keys. SELECTED_IMAGES holds a String[] of paths and CODE holds the echoed
     * secondary code.
     */
    public static final String CODE = "code";
    public static final String SELECTED_IMAGES = "selected_images";

    /**
     * Package-private and left unset until activityComponent().inject in onCreate.
     * GalleryActivity_MembersInjector assigns these two fields directly.
     */
    GalleryPresenter galleryPresenter;

    c.j.a.b_2 rxPermissions;

    /**
     * Assigned by GalleryActivity_ViewBinding when ButterKnife.bind runs. They are null before
     * that.
     */
    RecyclerView recyclerViewGallery;

    Toolbar toolbar;
    Button buttonUpload;
    RelativeLayout relativeLayoutButtonWrapper;

    /**
     * Null until the presenter calls showImages. onSubmitClick can still rely on it, because the
     * upload button's wrapper stays GONE until an adapter selection callback reports a count above
     * zero.
     */
    private GalleryAdapter adapter;
    /**
     * One field serves the read-permission request and every camera-tile write request. Each
     * camera tap unsubscribes whatever is stored here before replacing it.
     */
    private Subscription permissionSubscription;

    private int limit;

    /**
     * File path the camera app writes to. It is set in openCamera and handed to the presenter in
     * onActivityResult. It is also saved in the bundle, because the activity may be recreated
     * while the camera app is in front.
     */
    private String currentImagePath;

    public static Intent createStartIntent(Context context, int limit, String title) {
        return createStartIntent(context, limit, title, DEFAULT_SECONDARY_CODE);
    }

    /**
     * limit becomes the selection cap passed to GalleryAdapter and shown in the subtitle. title
     * becomes the toolbar title.
     */
    public static Intent createStartIntent(Context context, int limit, String title, int secondaryCode) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra(ARGS_TITLE, title);
        intent.putExtra(ARGS_SECONDARY_CODE, secondaryCode);
        intent.putExtra(ARGS_LIMIT, limit);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before attachView, because galleryPresenter is null until injection fills it.
        activityComponent().inject(this);

        setContentView(R.layout.activity_gallery);
        // Must follow setContentView, so the views exist, and precede updateFields, which writes
        // to the toolbar and the button.
        ButterKnife.bind(this);
        // Must precede handlePermissionResult, because every presenter method calls getView().
        galleryPresenter.attachView(this);

        String screenTitle = getIntent().getStringExtra(ARGS_TITLE);
        limit = getIntent().getIntExtra(ARGS_LIMIT, DEFAULT_LIMIT);

        toolbar.setTitle(screenTitle);
        UiUtils.setBackNavigation(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Starts with 0 selected. For example, limit 5 gives a subtitle built from 0 and 5, and
        // the upload wrapper is hidden.
        updateFields(EMPTY_COUNT, limit);

        // The value returned by a(...) reaches the presenter as a boolean. True leads to
        // requestPermission() on this view, and false leads to showRequestPermissionDialog().
        galleryPresenter.handlePermissionResult(
                rxPermissions.a(Manifest.permission.READ_EXTERNAL_STORAGE)
        );
    }

    @Override
    protected void onDestroy() {
        // No subscription exists if the read permission was never requested
        if (permissionSubscription != null) {
            permissionSubscription.unsubscribe();
        }

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code, and a cancelled capture, are ignored, so the grid
        // stays open. On success the presenter returns a one-element list holding
        // currentImagePath.
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            galleryPresenter.returnImagePath(currentImagePath);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_IMAGE_PATH, currentImagePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentImagePath = savedInstanceState.getString(EXTRA_IMAGE_PATH);
    }

    /**
     * Wired by GalleryActivity_ViewBinding to a debounced click on buttonUpload.
     */
    public void onSubmitClick() {
        List<String> selectedImageUrls = adapter.getSelectedImageUrls();
        galleryPresenter.submitSelection(selectedImageUrls);
    }

    /**
     * Example: the third pick with limit 5 builds the subtitle from 3 and 5, formats the button
     * text with 3 and shows the wrapper.
     */
    private void updateFields(int selectionCount, int limit) {
        updateToolbarSubtitle(selectionCount, limit);
        updateButtonTitle(selectionCount);
    }

    private void updateToolbarSubtitle(int selectionCount, int limit) {
        toolbar.setSubtitle(getString(R.string.gallery_toolbar_subtitle, selectionCount, limit));
    }

    private void updateButtonTitle(int selectionCount) {
        // At zero the text is left as it was, but the wrapper is hidden on the next line, so that
        // text is never visible.
        if (selectionCount > EMPTY_COUNT) {
            buttonUpload.setText(String.format(getString(R.string.gallery_button_text), selectionCount));
        }
        int visibility = (selectionCount > EMPTY_COUNT) ? View.VISIBLE : View.GONE;
        relativeLayoutButtonWrapper.setVisibility(visibility);
    }

    @Override
    public void openCamera(UriProvideResult result) {
        // Stored before the resolve check, so the path is set even when no camera app exists and
        // nothing is launched.
        currentImagePath = result.getPath();
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // resolveActivity returns null when no app handles ACTION_IMAGE_CAPTURE. In that case the
        // tap does nothing and the user gets no message.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // EXTRA_OUTPUT makes the camera app write the full image to this Uri, so
            // onActivityResult only needs the saved path and ignores the data intent.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, result.getUri());
            startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
        }
    }

    @Override
    public void requestPermission() {
        // Each Boolean delivered by the stream returned from b(...) goes to the presenter, which
        // loads and shows the images only on true.
        permissionSubscription = rxPermissions
                .b(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})
                .subscribe(permissionGranted -> galleryPresenter.onReadPermissionResult(permissionGranted));
    }

    @Override
    public void showImages(List<SelectableImage> images) {
        // Each call builds a new adapter from the supplied list. The listener reports the current
        // selection list, and its size becomes the count shown.
        adapter = new GalleryAdapter(
                images,
                limit,
                new SelectionListener() {
                    @Override
                    public void onImageSelected(List<String> selectedImageUrls, SelectableImage selectedImage) {
                        updateFields(selectedImageUrls.size(), limit);
                    }

                    @Override
                    public void onImageDeselected(List<String> selectedImageUrls, SelectableImage deselectedImage) {
                        updateFields(selectedImageUrls.size(), limit);
                    }

                    @Override
                    public void onSelectionLimitReached(List<String> selectedImages, SelectableImage selectedImage) {
                        // The limit chooses the plural form and is also the format argument. For
                        // example, limit 1 and limit 5 can pick different wordings.
                        Snackbar.make(recyclerViewGallery, getResources().getQuantityString(R.plurals.plural_gallery_error_message, limit, limit),
                                Snackbar.LENGTH_LONG
                        ).show();
                    }
                },
                // Camera tile: the photo needs write access before the camera is opened
                () -> {
                    // Drops the earlier read request or an earlier camera tap, so only the latest
                    // permission result reaches openCameraIfReady.
                    if (permissionSubscription != null) {
                        permissionSubscription.unsubscribe();
                    }
                    permissionSubscription = rxPermissions
                            .b(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                            .subscribe(permissionGranted -> galleryPresenter.openCameraIfReady(permissionGranted));
                }
        );
        recyclerViewGallery.setAdapter(adapter);
        // The decoration below is built with the same SPAN_COUNT, so the two values must stay
        // equal.
        recyclerViewGallery.setLayoutManager(new GridLayoutManager(this, SPAN_COUNT));
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(
                SPAN_COUNT,
                UiUtils.dpToPx(DECORATOR_SIZE),
                false,
                true
        );
        recyclerViewGallery.addItemDecoration(itemDecoration);
    }

    @Override
    public void showImageLoadingError() {
        // Shown when the presenter gets no photo file info back and cannot start the camera.
        Snackbar.make(recyclerViewGallery, R.string.gallery_upload_error, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void close() {
        // Reached when the user rejects the permission dialog. The caller gets RESULT_CANCELED and
        // no data.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void showRequestPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.photos_grid_photos_denied);
        // Allow goes through requestPermission2 back to requestPermission() on this view. Reject
        // ends in close().
        builder.setPositiveButton(R.string.dialog_allow, (dialogInterface, i) -> galleryPresenter.requestPermission2());
        builder.setNegativeButton(R.string.dialog_reject, (dialogInterface, i) -> galleryPresenter.onPermissionDenied());
        builder.create().show();
    }

    @Override
    public void setResultAndFinish(List<String> selectedImages) {
        // Converted to an array because the result extra is a String[]. A camera result gives one
        // element, and the grid gives the adapter's selected URLs.
        String[] arr = selectedImages.toArray(new String[selectedImages.size()]);

        Intent intent = new Intent();
        intent.putExtra(SELECTED_IMAGES, arr);
        intent.putExtra(
                CODE,
                getIntent().getIntExtra(ARGS_SECONDARY_CODE, DEFAULT_SECONDARY_CODE)
        );

        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
