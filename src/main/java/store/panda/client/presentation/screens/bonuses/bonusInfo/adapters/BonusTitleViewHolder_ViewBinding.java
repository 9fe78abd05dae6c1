/*
 * Binds the single textViewTitle TextView of a BonusTitleViewHolder to its id in the row view and
 * nulls it on unbind.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class BonusTitleViewHolder_ViewBinding implements Unbinder {
    private BonusTitleViewHolder target;

    public BonusTitleViewHolder_ViewBinding(BonusTitleViewHolder target, View source) {
        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    }

    @Override
    
    public void unbind() {
        BonusTitleViewHolder target = this.target;
        // Guards against a second unbind: the first call set target to null, so repeating it
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
    }
}
