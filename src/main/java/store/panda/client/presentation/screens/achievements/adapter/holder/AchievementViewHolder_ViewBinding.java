/*
 * Connects AchievementViewHolder's achievementView field to the layout's achievementView id when
 * constructed, and nulls it on unbind so the holder stops referencing the view.
 */
package store.panda.client.presentation.screens.achievements.adapter.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.achievement.AchievementView;

public class AchievementViewHolder_ViewBinding implements Unbinder {
    private AchievementViewHolder target;

    public AchievementViewHolder_ViewBinding(AchievementViewHolder target, View source) {
        this.target = target;

        target.achievementView = Utils.findRequiredViewAsType(source, R.id.achievementView, "field 'achievementView'", AchievementView.class);
    }

    @Override
    public void unbind() {
        AchievementViewHolder target = this.target;
        // Unbind works only once: target is cleared first, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.achievementView = null;
    }
}
