/*
 * Generated ButterKnife binding for ProductVideoReviewViewHolder: it reads seven views by id from
 * the root, including the custom AvaView, into the holder's fields, and nulls all seven in unbind.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.AvaView;

public final class ProductVideoReviewViewHolder_ViewBinding implements Unbinder {
  private ProductVideoReviewViewHolder target;

  public ProductVideoReviewViewHolder_ViewBinding(ProductVideoReviewViewHolder target, View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.avaViewPhoto = Utils.findRequiredViewAsType(source, R.id.avaViewPhoto, "field 'avaViewPhoto'", AvaView.class);
    target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageViewBackground, "field 'imageViewBackground'", ImageView.class);
    // imageViewPlayButton and viewVideoBlock are fetched untyped, so their fields are plain View
    // references with no cast.
    target.imageViewPlayButton = Utils.findRequiredView(source, R.id.imageViewPlayButton, "field 'imageViewPlayButton'");
    target.textViewDuration = Utils.findRequiredViewAsType(source, R.id.textViewDuration, "field 'textViewDuration'", TextView.class);
    target.viewVideoBlock = Utils.findRequiredView(source, R.id.viewVideoBlock, "field 'viewVideoBlock'");
  }

  @Override
  public void unbind() {
    ProductVideoReviewViewHolder target = this.target;
    // Throws on a second call, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
    target.textViewDate = null;
    target.avaViewPhoto = null;
    target.imageViewBackground = null;
    target.imageViewPlayButton = null;
    target.textViewDuration = null;
    target.viewVideoBlock = null;
  }
}
