/*
 * Binds the single textViewText TextView of a BonusTextViewHolder to its id in the row view and
 * nulls it again on unbind. A second unbind throws IllegalStateException because the stored target
 * is already cleared.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class BonusTextViewHolder_ViewBinding implements Unbinder {
    private BonusTextViewHolder target;

    public BonusTextViewHolder_ViewBinding(BonusTextViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView.
        target.textViewText = Utils.findRequiredViewAsType(source, R.id.textViewText, "field 'textViewText'", TextView.class);
    }

    @Override
    
    public void unbind() {
        BonusTextViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewText = null;
    }
}
