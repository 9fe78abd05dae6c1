/*
 * Connects GalleryActivity to its layout by finding the grid, toolbar, upload button and button
 * wrapper by id. ButterKnife's required-view helpers throw if an id is missing or has the wrong
 * type. The upload button gets a debouncing click listener that calls onSubmitClick. unbind nulls
 * those fields and removes the listener. A second unbind throws, because target is cleared on the
 * first call.
 */
package store.panda.client.presentation.screens.gallery;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  private View buttonUploadView;

  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewGallery = Utils.findRequiredViewAsType(source, R.id.recyclerViewGallery, "field 'recyclerViewGallery'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.buttonUpload, "field 'buttonUpload' and method 'onSubmitClick'");
    target.buttonUpload = Utils.castView(view, R.id.buttonUpload, "field 'buttonUpload'", Button.class);
    // Kept separately so unbind can detach the click listener after the target's buttonUpload
    // field has been nulled.
    buttonUploadView = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after one it handled, so
    // one tap cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSubmitClick();
      }
    });
    target.relativeLayoutButtonWrapper = Utils.findRequiredViewAsType(source, R.id.relativeLayoutButtonWrapper, "field 'relativeLayoutButtonWrapper'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGallery = null;
    target.toolbar = null;
    target.buttonUpload = null;
    target.relativeLayoutButtonWrapper = null;

    buttonUploadView.setOnClickListener(null);
    buttonUploadView = null;
  }
}
