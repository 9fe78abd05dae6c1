/*
 * Connects LastShownProductViewHolder's view fields to views found by id in the row layout, and
 * clears them again on unbind using ButterKnife's Unbinder contract. The constructor fills every
 * field at once, and unbind nulls the same fields and may be called only once per binding.
 */
package store.panda.client.presentation.screens.search.adapter.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.LabeledImageView;

public class LastShownProductViewHolder_ViewBinding implements Unbinder {
    private LastShownProductViewHolder target;

    public LastShownProductViewHolder_ViewBinding(LastShownProductViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the given field description if the id is missing or
        // the view has a different type, so the layout must supply all these ids.
        target.imageViewProductImage = Utils.findRequiredViewAsType(source, R.id.imageViewProductImage, "field 'imageViewProductImage'", ImageView.class);
        target.textViewProductPrice = Utils.findRequiredViewAsType(source, R.id.textViewProductPrice, "field 'textViewProductPrice'", TextView.class);
        target.textViewProductOldPrice = Utils.findRequiredViewAsType(source, R.id.textViewProductOldPrice, "field 'textViewProductOldPrice'", TextView.class);
        target.imageViewDiscountImage = Utils.findRequiredViewAsType(source, R.id.imageViewDiscountImage, "field 'imageViewDiscountImage'", LabeledImageView.class);
        target.textViewProductTitle = Utils.findRequiredViewAsType(source, R.id.textViewProductTitle, "field 'textViewProductTitle'", TextView.class);
        // Kept as a plain View, with no type check, because only its visibility is changed.
        target.viewAdultContent = Utils.findRequiredView(source, R.id.viewAdultContent, "field 'viewAdultContent'");
    }

    @Override
    public void unbind() {
        LastShownProductViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call hit the check above.
        this.target = null;

        target.imageViewProductImage = null;
        target.textViewProductPrice = null;
        target.textViewProductOldPrice = null;
        target.imageViewDiscountImage = null;
        target.textViewProductTitle = null;
        target.viewAdultContent = null;
    }
}
