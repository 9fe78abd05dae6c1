package store.panda.client.presentation.screens.gallery.selection;

import java.util.List;

import store.panda.client.data.model.SelectableImage;

/**
 * Every callback receives the selected URLs in selection order, after the tap was handled.
 */
public interface SelectionListener {
    void onImageSelected(List<String> selectedImages, SelectableImage selectedImage);

    void onImageDeselected(List<String> selectedImages, SelectableImage deselectedImage);

    /**
     * The second argument is the tapped image that was not added.
     */
    void onSelectionLimitReached(List<String> selectedImages, SelectableImage deselectedImage);
}
