/*
 * Decides what GalleryView shows: loads images once read permission is granted, asks for
 * permission or shows a dialog based on the initial check, and turns a camera tap into either a
 * camera launch or an error. It returns results through setResultAndFinish, either the given
 * selection or a one-path list for a photo. Every method except onDetach calls getView(), so a
 * view must be attached first.
 */
package store.panda.client.presentation.screens.gallery;

import java.util.ArrayList;
import java.util.List;

import store.panda.client.data.model.SelectableImage;
import store.panda.client.repository.GalleryImageLoader;
import store.panda.client.repository.PhotoUriProvider;
import store.panda.client.repository.UriProvideResult;
import store.panda.client.presentation.base.BasePresenter;

public class GalleryPresenter extends BasePresenter<GalleryView> {

    private GalleryImageLoader imagesSource;
    private final PhotoUriProvider photoSource;

    public GalleryPresenter(GalleryImageLoader imagesSource, PhotoUriProvider photoSource) {
        this.imagesSource = imagesSource;
        this.photoSource = photoSource;
    }

    @Override
    protected void onDetach() {

    }

    /**
     * A false result does nothing and leaves the grid empty. A null Boolean would throw on
     * unboxing.
     */
    public void onReadPermissionResult(Boolean permissionGranted) {
        if (permissionGranted) {
            List<SelectableImage> images = imagesSource.loadImages();
            getView().showImages(images);
        }
    }

    /**
     * True starts the request through the view, and false lets the user decide in a dialog.
     */
    public void handlePermissionResult(boolean permissionEnabled) {
        if (permissionEnabled) {
            requestPermission2();
        } else {
            getView().showRequestPermissionDialog();
        }
    }

    public void requestPermission2() {
        getView().requestPermission();
    }

    public void onPermissionDenied() {
        getView().close();
    }

    public void submitSelection(List<String> selectedUrls) {
        getView().setResultAndFinish(selectedUrls);
    }

    public void openCameraIfReady(Boolean permissionEnabled) {
        if (permissionEnabled) {
            UriProvideResult photoInfo = photoSource.createPhotoInfo();
            // A null photoInfo means no file or Uri could be provided. The user then sees the
            // loading error instead of the camera.
            if (photoInfo != null) {
                getView().openCamera(photoInfo);
            } else {
                getView().showImageLoadingError();
            }
        }
    }

    /**
     * Wraps the camera file path in a one-element list, so the caller gets the same result shape
     * as a grid selection.
     */
    public void returnImagePath(String fullPath) {
        List<String> urls = new ArrayList<>();
        urls.add(fullPath);
        getView().setResultAndFinish(urls);
    }
}
