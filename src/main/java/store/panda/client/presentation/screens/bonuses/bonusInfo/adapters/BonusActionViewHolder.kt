/*
 * Shows a rewarded action's title and button text in a list row, and passes that action to
 * RewardedActionClickListener when the row is tapped.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.adapters

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.data.remote.misc.RewardedAction

class BonusActionViewHolder(itemView: View, private val onRewardedActionClickListener: RewardedActionClickListener) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.textViewTitle)
    lateinit var textViewTitle: TextView

    @BindView(R.id.textViewPoints)
    lateinit var textViewPoints: TextView

    @BindView(R.id.rootView)
    lateinit var rootView: View

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(rewardedAction: RewardedAction) {
        textViewTitle.text = rewardedAction.title
        // The points field shows buttonText, not a number from the action.
        textViewPoints.text = rewardedAction.buttonText
        // Set on every bind, so a recycled row reports the action it now shows.
        rootView.setOnClickListener { onRewardedActionClickListener.onRewardedActionClick(rewardedAction) }
    }
}
