/*
 * Attaches the brand insertion holder to its layout. The constructor finds the root view, picture
 * and icon images, title, rating bar and feedback count by id and stores them on the holder.
 * unbind clears its own reference and then nulls the same six fields. A missing id or a wrong view
 * type makes the constructor throw.
 */
package store.panda.client.presentation.screens.products.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.pandao.client.R;

public final class BrandInsertionViewHolder_ViewBinding implements Unbinder {
  private BrandInsertionViewHolder target;

  public BrandInsertionViewHolder_ViewBinding(BrandInsertionViewHolder target, View source) {
    this.target = target;

    // Kept as a plain View, so this lookup does no type check.
    target.rootView = butterknife.internal.Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.imageViewPicture = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewPicture, "field 'imageViewPicture'", ImageView.class);
    target.imageViewIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.textViewTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.ratingBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", me.zhanghai.android.materialratingbar.MaterialRatingBar.class);
    target.textViewFeedbackCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewFeedbackCount, "field 'textViewFeedbackCount'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandInsertionViewHolder target = this.target;
    // target is read into a local before the field is nulled, so the holder's fields can still be
    // cleared after the binding lets go of it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.imageViewPicture = null;
    target.imageViewIcon = null;
    target.textViewTitle = null;
    target.ratingBar = null;
    target.textViewFeedbackCount = null;
  }
}
