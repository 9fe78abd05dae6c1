/*
 * Keeps an editable strip of photos plus "add photo" placeholders for a RecyclerView. Type 0 rows
 * are photo tiles and type 1 rows are add buttons. addPhoto, addUploadedPhoto and setMaxPhotos
 * each change the list and then call updateAddPlaceholders, which tops up or trims placeholders to
 * track maxPhotos without growing the list past maxItems. Photo rows are bound through bindUpload
 * with the progress stream the UploadTracker returns for the photo's local url. Once an upload
 * completes, the holder stores the remote url on the entity, and getRemoteUrls and getPhotoUrls
 * read it from there.
 */
package store.panda.client.presentation.views.photo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseListAdapter;
import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.screens.discussions.create.upload.UploadTracker;
import store.panda.client.presentation.views.photo.holder.PhotosAddViewHolder;
import store.panda.client.presentation.views.photo.holder.PhotosViewHolder;
import store.panda.client.presentation.views.photo.entity.PhotoAddItem;
import store.panda.client.presentation.views.photo.entity.PhotoItem;
import store.panda.client.presentation.views.photo.entity.PhotoViewEntity;

public class PhotosAdapter extends BaseListAdapter<PhotoItem> {

    private final PhotosViewHolder.PhotoActionListener photoListener;
    private final PhotosBlock.PhotoAddClickListener addListener;
    private final UploadTracker photoUploader;
    /**
     * Cap on the total row count, photos and placeholders together; placeholders are only added
     * while the count is below it, and extras are trimmed when it is exceeded.
     */
    private final int maxItems;
    /**
     * Target photo count; stays 0 until setMaxPhotos is called, and any value of 0 or less makes
     * updateAddPlaceholders remove every placeholder.
     */
    private int maxPhotos;

    public PhotosAdapter(PhotosBlock.PhotoAddClickListener addListener,
                         PhotosViewHolder.PhotoActionListener photoListener,
                         int maxItems,
                         UploadTracker photoUploader) {
        this.photoListener = photoListener;
        this.addListener = addListener;
        this.maxItems = maxItems;
        this.photoUploader = photoUploader;
    }

    /**
     * The wanted placeholder count is the free photo slots, but at least one, and the delta
     * against the current count is taken once at entry. Example: maxPhotos 5, two photos and one
     * placeholder give max(3, 1) - 1 = 2, so up to two are added while the list stays under
     * maxItems; maxPhotos 2, three photos and two placeholders give 1 - 2 = -1, so one is removed.
     */
    private void updateAddPlaceholders() {
        if (maxPhotos > 0) {
            int desiredPlaceholders = Math.max(maxPhotos - getPhotoUrls().size(), 1)
                    - countAddPlaceholders();
            // drop placeholders while the list holds more items than allowed
            while (getItemCount() > maxItems && countAddPlaceholders() > 0) {
                // A fresh PhotoAddItem equals any placeholder, because PhotoItem.equals compares
                // only the type, so it stands for "some placeholder" here and in the loops below.
                removeItem(new PhotoAddItem());
            }

            for (int i = desiredPlaceholders; i < 0; i++) {
                removeItem(new PhotoAddItem());
            }
            for (int i = desiredPlaceholders; i > 0 && getItemCount() < maxItems; i--) {
                addItem(new PhotoAddItem());
            }
        } else {
            while (countAddPlaceholders() > 0) {
                removeItem(new PhotoAddItem());
            }
        }
    }

    /**
     * Counts rows that are PhotoAddItem instances by scanning the whole list; an empty list gives
     * 0.
     */
    private int countAddPlaceholders() {
        List<PhotoItem> addPlaceholders = new ArrayList<>();
        for (PhotoItem item : getItems()) {
            if (item instanceof PhotoAddItem) {
                addPlaceholders.add(item);
            }
        }
        return addPlaceholders.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        PhotoItem item = getItems().get(position);
        // Type 0 is only given by PhotoViewEntity, so the cast holds; such rows get the
        // upload-aware binding with the tracker's stream for the local url, while placeholders
        // fall through to the base binding.
        if (item.getType() == 0) {
            PhotoViewEntity entity = (PhotoViewEntity) item;
            ((PhotosViewHolder) holder).bindUpload(entity, photoUploader.track(entity.getUrl()));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    public void addPhoto(String url) {
        // The new photo is closable and is anchored on a placeholder, which matches any existing
        // one by type equality.
        insertItemBefore(new PhotoViewEntity(url, true), new PhotoAddItem());
        updateAddPlaceholders();
    }

    public void addUploadedPhoto(String url) {
        // Removes the photo whose local url equals url; PhotoViewEntity.equals ignores closable
        // and remoteUrl, so the false flag here does not affect the match.
        removeItem(new PhotoViewEntity(url, false));
        updateAddPlaceholders();
    }

    public void setMaxPhotos(int maxPhotos) {
        this.maxPhotos = maxPhotos;
        updateAddPlaceholders();
    }

    /**
     * Only remote urls are collected, so photos whose upload has not completed are left out; order
     * follows the list.
     */
    public List<String> getRemoteUrls() {
        List<String> photos = new ArrayList<>();
        for (PhotoItem item : getItems()) {
            if (item instanceof PhotoViewEntity) {
                PhotoViewEntity photoViewEntity = (PhotoViewEntity) item;
                if (photoViewEntity.getRemoteUrl() != null) {
                    photos.add(photoViewEntity.getRemoteUrl());
                }
            }
        }
        return photos;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cases must match the type values PhotoViewEntity (0) and PhotoAddItem (1) pass to
        // PhotoItem; any other type throws.
        switch (viewType) {
            case 0:
                return new PhotosViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_photo, parent, false),
                        photoListener);
            case 1:
                return new PhotosAddViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_add_photo, parent, false),
                        addListener);
            default:
                throw new IllegalStateException("Unknown view type: " + viewType);
        }
    }

    /**
     * Gives one url per photo, preferring the remote one, so its size is the photo count used by
     * updateAddPlaceholders.
     */
    public List<String> getPhotoUrls() {
        List<String> photos = new ArrayList<>();
        for (PhotoItem item : getItems()) {
            if (item instanceof PhotoViewEntity) {
                PhotoViewEntity photoViewEntity = (PhotoViewEntity) item;
                if (photoViewEntity.getRemoteUrl() != null) {
                    photos.add(photoViewEntity.getRemoteUrl());
                } else {
                    photos.add(photoViewEntity.getUrl());
                }
            }
        }
        return photos;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type tag doubles as the view type that onCreateViewHolder switches on.
        return getItems().get(position).getType();
    }
}
