/*
 * Binds the title and points TextViews and the root view of a BonusActionViewHolder to their
 * matching ids. It releases all three on unbind.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class BonusActionViewHolder_ViewBinding implements Unbinder {
    private BonusActionViewHolder target;

    public BonusActionViewHolder_ViewBinding(BonusActionViewHolder target, View source) {
        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.textViewPoints = Utils.findRequiredViewAsType(source, R.id.textViewPoints, "field 'textViewPoints'", TextView.class);
        // findRequiredView returns a plain View without a type cast, so any view type carrying the
        // rootView id is accepted.
        target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    }

    @Override
    
    public void unbind() {
        BonusActionViewHolder target = this.target;
        // Nulling the target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.textViewPoints = null;
        target.rootView = null;
    }
}
