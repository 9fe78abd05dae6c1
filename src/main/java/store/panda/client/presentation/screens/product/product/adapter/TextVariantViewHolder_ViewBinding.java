/*
 * Binds the single variant TextView of a TextVariantViewHolder by id under the source View, and
 * sets it back to null on unbind. A missing or wrongly typed view makes the constructor throw.
 */
package store.panda.client.presentation.screens.product.product.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class TextVariantViewHolder_ViewBinding implements Unbinder {
    private TextVariantViewHolder target;

    public TextVariantViewHolder_ViewBinding(TextVariantViewHolder target, View source) {
        this.target = target;

        target.textViewVariant = Utils.findRequiredViewAsType(source, R.id.textViewVariant, "field 'textViewVariant'", TextView.class);
    }

    @Override
    public void unbind() {
        TextVariantViewHolder target = this.target;
        // A second unbind throws here, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewVariant = null;
    }
}
