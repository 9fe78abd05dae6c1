/*
 * Binds the image view and three TextViews of a BonusHistoryViewHolder, for title, time and bonus
 * amount, to their ids in the row view. The constructor does all four lookups in one pass. unbind
 * clears the four fields and the stored target, and throws if called a second time.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class BonusHistoryViewHolder_ViewBinding implements Unbinder {
    private BonusHistoryViewHolder target;

    public BonusHistoryViewHolder_ViewBinding(BonusHistoryViewHolder target, View source) {
        this.target = target;

        target.imageViewBonusHistory = Utils.findRequiredViewAsType(source, R.id.imageViewBonusHistory, "field 'imageViewBonusHistory'", ImageView.class);
        target.textViewBonusHistoryTitle = Utils.findRequiredViewAsType(source, R.id.textViewBonusHistoryTitle, "field 'textViewBonusHistoryTitle'", TextView.class);
        target.textViewBonusHistoryTime = Utils.findRequiredViewAsType(source, R.id.textViewBonusHistoryTime, "field 'textViewBonusHistoryTime'", TextView.class);
        // The field textViewBonusHistoryBonusPlus is filled from the view with id
        // textViewBonusHistoryBonus, so the field name and the id differ.
        target.textViewBonusHistoryBonusPlus = Utils.findRequiredViewAsType(source, R.id.textViewBonusHistoryBonus, "field 'textViewBonusHistoryBonusPlus'", TextView.class);
    }

    @Override
    
    public void unbind() {
        BonusHistoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewBonusHistory = null;
        target.textViewBonusHistoryTitle = null;
        target.textViewBonusHistoryTime = null;
        target.textViewBonusHistoryBonusPlus = null;
    }
}
