/*
 * Shows a plain list of photos built from urls. Every row is a non-closable PhotoViewEntity in a
 * PhotosViewHolder inflated from the layout the caller supplies. The optional ResultCallback is
 * handed to each holder, which passes it on to the image loader. There is no view type override,
 * so all rows use this one holder.
 */
package store.panda.client.presentation.views.photo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import store.panda.client.presentation.base.BaseListAdapter;
import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.error.ResultCallback;
import store.panda.client.presentation.views.photo.holder.PhotosViewHolder;
import store.panda.client.presentation.views.photo.entity.PhotoItem;
import store.panda.client.presentation.views.photo.entity.PhotoViewEntity;

public class PhotosListAdapter extends BaseListAdapter<PhotoItem> {

  private final ResultCallback transformation;
  private final int layoutResId;

  private PhotosViewHolder.PhotoActionListener listener;

  public PhotosListAdapter(PhotosViewHolder.PhotoActionListener listener, int layoutResId) {
    // The image-load callback is null in this form.
    this(listener, null, layoutResId);
  }

  public PhotosListAdapter(PhotosViewHolder.PhotoActionListener listener, ResultCallback transformation, int layoutResId) {
    this.listener = listener;
    this.layoutResId = layoutResId;
    this.transformation = transformation;
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new PhotosViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false),
        listener,
        transformation);
  }

  public void setPhotos(List<String> urls) {
    // A null url list reaches setItems as null rather than as an empty list; each url becomes a
    // photo entry that shows no close button.
    List<PhotoItem> items = null;
    if (urls != null) {
      items = new ArrayList<>();
      for (String url : urls) {
        items.add(new PhotoViewEntity(url, false));
      }
    }
    setItems(items);
  }

}
