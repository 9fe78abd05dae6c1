/*
 * Connects AchievementHeaderViewHolder's textViewHeader to the view with id textViewHeader when
 * constructed, and clears that field on unbind; a second unbind throws.
 */
package store.panda.client.presentation.screens.achievements.adapter.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class AchievementHeaderViewHolder_ViewBinding implements Unbinder {
    private AchievementHeaderViewHolder target;

    public AchievementHeaderViewHolder_ViewBinding(AchievementHeaderViewHolder target, View source) {
        this.target = target;

        // Throws when the layout lacks this id or the view is not a TextView, so a mismatched
        // layout fails here rather than later in bind.
        target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        AchievementHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewHeader = null;
    }
}
