/*
 * Binds the banner image into the dialog fragment and routes its clicks to onPromoBannerClick
 * through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks. unbind nulls
 * the field and removes the listener, and throws if it is called twice.
 */
package store.panda.client.presentation.screens.promobanner;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class PromoBannerDialogFragment_ViewBinding implements Unbinder {
  private PromoBannerDialogFragment target;

  /**
   * Held separately from the fragment's field so the listener can still be removed after that
   * field is nulled.
   */
  private View viewImageHoroshop;

  public PromoBannerDialogFragment_ViewBinding(final PromoBannerDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // The error description names both the field and the click method, so a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.imageViewHoroshop, "field 'imageViewHoroshop' and method 'onPromoBannerClick'");
    target.imageViewHoroshop = Utils.castView(view, R.id.imageViewHoroshop, "field 'imageViewHoroshop'", ImageView.class);
    viewImageHoroshop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPromoBannerClick();
      }
    });
  }

  @Override
  public void unbind() {
    PromoBannerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHoroshop = null;

    viewImageHoroshop.setOnClickListener(null);
    viewImageHoroshop = null;
  }
}
