/*
 * Operations GalleryPresenter calls on its screen: asking for permission or showing a dialog about
 * it, showing images or an error, launching the camera, and finishing with or without a result.
 */
package store.panda.client.presentation.screens.gallery;

import java.util.List;

import store.panda.client.data.model.SelectableImage;
import store.panda.client.repository.UriProvideResult;
import store.panda.client.presentation.base.MvpView;

public interface GalleryView extends MvpView {

    void requestPermission();

    void showImages(List<SelectableImage> images);

    void showImageLoadingError();

    void close();

    void showRequestPermissionDialog();

    void setResultAndFinish(List<String> selectedUrls);

    void openCamera(UriProvideResult info);
}
