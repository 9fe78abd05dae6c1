package store.panda.client.presentation.screens.gallery.selection;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.DefaultTypedItem;
import store.panda.client.data.model.SelectableImage;
import store.panda.client.data.model.TypedItem;
import store.panda.client.presentation.screens.gallery.adapter.holder.CameraImageViewHolder;
import store.panda.client.presentation.screens.gallery.adapter.holder.ImageViewHolder;

/**
 * Grid with a camera tile at position 0 followed by the images. Selected images carry order
 * numbers 1..n that follow the order in which they were tapped.
 */
public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Insertion order is the selection order. Each value is that image's adapter position, used to
     * redraw the item.
     */
    private final LinkedHashMap<SelectableImage, Integer> selectedImages = new LinkedHashMap<>();
    private final List<TypedItem> items = new ArrayList<>();

    private SelectionListener listener;
    private CameraClickListener cameraClickListener;

    private final int selectionLimit;

    public GalleryAdapter(List<SelectableImage> images, int selectionLimit, SelectionListener selectionListener, CameraClickListener cameraClickListener) {
        // The camera tile takes position 0, so the image at index i of images sits at adapter
        // position i + 1.
        items.add(new DefaultTypedItem());
        items.addAll(images);

        this.listener = selectionListener;
        this.cameraClickListener = cameraClickListener;

        this.selectionLimit = selectionLimit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: // camera tile
                View cameraView = li.inflate(R.layout.item_gallery_camera, parent, false);
                return new CameraImageViewHolder(cameraView, cameraClickListener);

            case 1: // gallery image
                View itemView = li.inflate(R.layout.item_gallery_image, parent, false);
                // Tapping a selected image removes it. Tapping an unselected one adds it only
                // while fewer than selectionLimit are selected, so a limit of 0 or less blocks
                // every selection.
                return new ImageViewHolder(itemView, image -> {
                    if (selectedImages.containsKey(image)) {
                        selectedImages.remove(image);
                        // This runs after the removal because refreshSelection below redraws only
                        // images still in the map, so this is the removed image's only redraw.
                        deselectItem(items.indexOf(image));
                        if (listener != null) {
                            listener.onImageDeselected(getSelectedImageUrls(), image);
                        }
                    } else {
                        if (getSelectedImageUrls().size() < selectionLimit) {
                            selectedImages.put(image, items.indexOf(image));
                            if (listener != null) {
                                listener.onImageSelected(getSelectedImageUrls(), image);
                            }
                        } else {
                            if (listener != null) {
                                listener.onSelectionLimitReached(getSelectedImageUrls(), image);
                            }
                        }
                    }

                    // Renumbers after every tap. Example: select A, B, C (1, 2, 3), then deselect
                    // B: A stays 1 and C becomes 2.
                    refreshSelection();
                });

            default:
                throw new IllegalStateException("Unknown view type: " + viewType);
        }
    }

    /**
     * Builds a new list on each call, in selection order. Listeners receive it after the map has
     * already changed.
     */
    public List<String> getSelectedImageUrls() {
        List<String> urls = new ArrayList<>();
        for (SelectableImage si : selectedImages.keySet()) {
            urls.add(si.getImage());
        }
        return urls;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                ((CameraImageViewHolder) holder).bindClickListener();
                break;
            case 1:
                ((ImageViewHolder) holder).bind((SelectableImage) items.get(position));
                break;
        }
    }

    /**
     * Numbers the selected images from 1 in selection order and redraws each one with itself as
     * payload, so only its order number is updated.
     */
    private void refreshSelection() {
        int selectedImageCounter = 1;
        for (SelectableImage image : selectedImages.keySet()) {
            image.setOrderNumber(selectedImageCounter++);
            image.setSelected(true);
            notifyItemChanged(selectedImages.get(image), image);
        }
    }

    private void deselectItem(int position) {
        TypedItem item = items.get(position);

        if (item instanceof SelectableImage) {
            SelectableImage image = (SelectableImage) item;
            image.setSelected(false);
            notifyItemChanged(position, image);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // getType must return 0 or 1, otherwise onCreateViewHolder throws.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof SelectableImage) {
                    if (holder instanceof ImageViewHolder) {
                        ((ImageViewHolder) holder).updateOrderNumber((SelectableImage) payload);
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

}
