/*
 * Binds the variant image and the blocked overlay of an ImageVariantViewHolder by id under the
 * source View, and sets both fields back to null on unbind. A missing id or a wrong type makes the
 * constructor throw.
 */
package store.panda.client.presentation.screens.product.product.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ImageVariantViewHolder_ViewBinding implements Unbinder {
    private ImageVariantViewHolder target;

    public ImageVariantViewHolder_ViewBinding(ImageVariantViewHolder target, View source) {
        this.target = target;

        target.imageViewVariant = Utils.findRequiredViewAsType(source, R.id.imageViewVariant, "field 'imageViewVariant'", ImageView.class);
        // viewBlocked is fetched as a plain View, with no type check.
        target.viewBlocked = Utils.findRequiredView(source, R.id.viewBlocked, "field 'viewBlocked'");
    }

    @Override
    public void unbind() {
        ImageVariantViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewVariant = null;
        target.viewBlocked = null;
    }
}
