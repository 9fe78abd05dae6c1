package store.panda.client.presentation.screens.gallery.selection;

import store.panda.client.data.model.SelectableImage;

public interface ImageClickListener {
    /**
     * Called with the image of the tapped tile, whether selected or not.
     */
    void onImageClick(SelectableImage image);
}
