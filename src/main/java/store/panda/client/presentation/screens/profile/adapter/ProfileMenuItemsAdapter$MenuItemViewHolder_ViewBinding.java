/*
 * Wires a menu row's view holder to its layout: the constructor looks up each required child view
 * by id and stores it in the holder's fields, and unbind clears those fields so the holder stops
 * referring to the views.
 */
package store.panda.client.presentation.screens.profile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.VectorsSupportTextView;
import store.panda.client.presentation.views.achievement.AchievementView;

public class ProfileMenuItemsAdapter$MenuItemViewHolder_ViewBinding implements Unbinder {

    private ProfileMenuItemsAdapter.MenuItemViewHolder target;

    public ProfileMenuItemsAdapter$MenuItemViewHolder_ViewBinding(ProfileMenuItemsAdapter.MenuItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field when the id is missing from the
        // inflated layout or the view has a different type.
        target.textViewMenuItem = Utils.findRequiredViewAsType(source, R.id.textViewMenuItem, "field 'textViewMenuItem'", VectorsSupportTextView.class);
        target.textViewCounter = Utils.findRequiredViewAsType(source, R.id.textViewCounter, "field 'textViewCounter'", TextView.class);
        target.textViewPromocode = Utils.findRequiredViewAsType(source, R.id.textViewPromocode, "field 'textViewPromocode'", TextView.class);
        target.linearLayoutAchievements = Utils.findRequiredView(source, R.id.linearLayoutAchievements, "field 'linearLayoutAchievements'");
        // The list order sets the index used by bindAchievements: achievement 0 goes to the first
        // view, 1 to the second and 2 to the third.
        target.achievementViews = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.achievementViewFirts, "field 'achievementViews'", AchievementView.class),
                Utils.findRequiredViewAsType(source, R.id.achievementViewSecond, "field 'achievementViews'", AchievementView.class),
                Utils.findRequiredViewAsType(source, R.id.achievementViewThird, "field 'achievementViews'", AchievementView.class)
        );
    }

    @Override
    public void unbind() {
        ProfileMenuItemsAdapter.MenuItemViewHolder target = this.target;
        // A second call throws, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewMenuItem = null;
        target.textViewCounter = null;
        target.textViewPromocode = null;
        target.linearLayoutAchievements = null;
        target.achievementViews = null;
    }
}
