/*
 * Assigns ShopViewHolder's title and checkbox from the layout, and clears both on unbind. The view
 * at R.id.textViewTitle must be a VectorsSupportTextView, or the lookup fails naming the field.
 * unbind throws IllegalStateException when called a second time.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.VectorsSupportTextView;

public class ShopViewHolder_ViewBinding implements Unbinder {
    private ShopViewHolder target;

    public ShopViewHolder_ViewBinding(ShopViewHolder target, View source) {
        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", VectorsSupportTextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ShopViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the next unbind hits the null check.
        this.target = null;

        target.textViewTitle = null;
        target.checkBox = null;
    }
}
