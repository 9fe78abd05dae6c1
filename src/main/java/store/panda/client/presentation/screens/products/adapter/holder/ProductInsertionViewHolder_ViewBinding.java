/*
 * Connects a product insertion card's thirteen views to ProductInsertionViewHolder. The
 * constructor looks each view up by id and writes it into the holder's package-visible fields, and
 * unbind nulls them all after clearing its own reference. Twelve lookups are required and make the
 * constructor throw if the id is absent or the view has the wrong type; only the rating bar is
 * optional. The holder reads these fields in its constructor and in bind, so they must be set
 * before either runs.
 */
package store.panda.client.presentation.screens.products.adapter.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.pandao.client.R;

import store.panda.client.presentation.views.LabeledImageView;
import store.panda.client.presentation.views.PandaoRatingBar;

public class ProductInsertionViewHolder_ViewBinding implements Unbinder {
  private ProductInsertionViewHolder target;

  public ProductInsertionViewHolder_ViewBinding(ProductInsertionViewHolder target, View source) {
    this.target = target;

    target.imageViewProductImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewProductImage, "field 'imageViewProductImage'", ImageView.class);
    target.textViewProductPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewProductPrice, "field 'textViewProductPrice'", TextView.class);
    // The holder adds a strike-through flag to this view as soon as binding returns, so it must be
    // present when the holder's constructor continues.
    target.textViewProductOldPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewProductOldPrice, "field 'textViewProductOldPrice'", TextView.class);
    // Typed as LabeledImageView because the holder calls its label and text-style methods.
    target.imageViewDiscountImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewDiscountImage, "field 'imageViewDiscountImage'", LabeledImageView.class);
    target.imageButtonProductFavourite = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageButtonProductFavourite, "field 'imageButtonProductFavourite'", ImageButton.class);
    // This view and viewAdultContent are bound as plain Views, since the holder only changes their
    // visibility.
    target.viewExpiredPromoBackground = butterknife.internal.Utils.findRequiredView(source, R.id.viewExpiredPromoBackground, "field 'viewExpiredPromoBackground'");
    target.textViewExpiredPromoTimer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewExpiredPromoTimer, "field 'textViewExpiredPromoTimer'", TextView.class);
    target.textViewExpiredPromoTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewExpiredPromoTitle, "field 'textViewExpiredPromoTitle'", TextView.class);
    target.textViewProductOrdersCount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewProductOrdersCount, "field 'textViewProductOrdersCount'", TextView.class);
    target.textViewProductTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewProductTitle, "field 'textViewProductTitle'", TextView.class);
    target.imageViewDelivery = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewDelivery, "field 'imageViewDelivery'", ImageView.class);
    target.viewAdultContent = butterknife.internal.Utils.findRequiredView(source, R.id.viewAdultContent, "field 'viewAdultContent'");
    // findOptionalViewAsType leaves the field null instead of throwing when the layout has no such
    // id; bindRating checks for that null.
    target.appCompatRatingBarProductRating = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.appCompatRatingBarProductRating, "field 'appCompatRatingBarProductRating'", PandaoRatingBar.class);
  }

  @Override
  public void unbind() {
    ProductInsertionViewHolder target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewProductImage = null;
    target.textViewProductPrice = null;
    target.textViewProductOldPrice = null;
    target.imageViewDiscountImage = null;
    target.imageButtonProductFavourite = null;
    target.viewExpiredPromoBackground = null;
    target.textViewExpiredPromoTimer = null;
    target.textViewExpiredPromoTitle = null;
    target.textViewProductOrdersCount = null;
    target.textViewProductTitle = null;
    target.imageViewDelivery = null;
    target.viewAdultContent = null;
    // Nulling the optional rating bar is harmless even when it was never found.
    target.appCompatRatingBarProductRating = null;
  }
}
