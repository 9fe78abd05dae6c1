package store.panda.client.presentation.screens.gallery.selection;

/**
 * Called when the camera tile at position 0 is tapped.
 */
public interface CameraClickListener {
    void onClick();
}
