/*
 * Renders one loyalty history record in a row: a rounded image with a placeholder, the message,
 * the formatted date and time, and a badge for points earned or spent. The date format is built
 * once per holder from a localized joining word and is reused on every bind.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.adapters

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import java.text.SimpleDateFormat
import java.util.Locale

import ru.pandao.client.R

import store.panda.client.data.model.LoyaltyMessage
import store.panda.client.presentation.util.ImageLoader

class BonusHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.imageViewBonusHistory)
    lateinit var imageViewBonusHistory: ImageView

    @BindView(R.id.textViewBonusHistoryTitle)
    lateinit var textViewBonusHistoryTitle: TextView

    @BindView(R.id.textViewBonusHistoryTime)
    lateinit var textViewBonusHistoryTime: TextView

    @BindView(R.id.textViewBonusHistoryBonusPlus)
    lateinit var textViewBonusHistoryBonusPlus: TextView

    private val timeAtText = itemView.context.getString(R.string.bonus_history_time_at)
    /**
     * The joining text is quoted into the pattern, so it prints as-is between the date and the
     * time.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy '$timeAtText' HH:mm", Locale.getDefault())

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(bonusHistoryItem: LoyaltyMessage) {
        val context = itemView.context
        ImageLoader.loadWithRounding(imageViewBonusHistory, bonusHistoryItem.image, R.drawable.ic_circle_placeholder)
        textViewBonusHistoryTitle.text = bonusHistoryItem.message
        textViewBonusHistoryTime.text = dateFormat.format(bonusHistoryItem.dateTime)
        // Hidden when neither count is positive, so a recycled row drops an old badge.
        textViewBonusHistoryBonusPlus.visibility = if (bonusHistoryItem.earnPoints > 0 || bonusHistoryItem.spendPoints > 0) View.VISIBLE else View.GONE

        if (bonusHistoryItem.earnPoints > 0) {
            textViewBonusHistoryBonusPlus.text = context.getString(R.string.bonus_history_plus, bonusHistoryItem.earnPoints)
            textViewBonusHistoryBonusPlus.background = ContextCompat.getDrawable(context, R.drawable.bg_bonus_plus)
        }

        // Runs after the earn branch, so when both counts are positive the spend text and
        // background win. For example, earn 10 and spend 5 shows the minus badge for 5.
        if (bonusHistoryItem.spendPoints > 0) {
            textViewBonusHistoryBonusPlus.text = context.getString(R.string.bonus_history_minus, bonusHistoryItem.spendPoints)
            textViewBonusHistoryBonusPlus.background = ContextCompat.getDrawable(context, R.drawable.bg_bonus_minus)
        }
    }
}
