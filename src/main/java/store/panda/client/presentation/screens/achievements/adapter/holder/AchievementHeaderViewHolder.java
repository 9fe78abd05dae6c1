/*
 * Shows the header row of the achievements list by filling one text view with the enabled count
 * and the total count taken from an AchievementsHeader.
 */
package store.panda.client.presentation.screens.achievements.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.presentation.screens.achievements.adapter.AchievementsHeader;

public class AchievementHeaderViewHolder extends RecyclerView.ViewHolder {

    TextView textViewHeader;

    public AchievementHeaderViewHolder(View itemView) {
        super(itemView);
        // Fills textViewHeader through the generated binding, so bind must not run before the
        // constructor finishes.
        ButterKnife.bind(this, itemView);
    }

    public void bind(AchievementsHeader header) {
        // The format string gets the enabled count first and the total second, so 3 and 10 fill
        // its two placeholders in that order.
        textViewHeader.setText(textViewHeader.getResources().getString(R.string.achievements_list_header,
                header.getEnabledCount(),
                header.getCount()));
    }
}
