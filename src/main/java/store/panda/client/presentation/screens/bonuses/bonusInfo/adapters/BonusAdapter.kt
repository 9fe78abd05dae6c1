/*
 * Builds the bonus screen list from BonusEntry items and picks a view holder from each entry's
 * viewType: 1 is a title, 2 is text, 3 is a rewarded action and 4 is a history record.
 * setBonusInfo lays out the fixed part. addBonusHistoryItems and addPromoHistoryButton then append
 * to the end. onBindViewHolder casts each entry to the class that matches its view type, so an
 * entry's viewType has to agree with its class.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.adapters

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.pandao.client.R

import store.panda.client.paging.BaseItemAdapter
import store.panda.client.data.model.LoyaltyMessage
import store.panda.client.data.remote.misc.BonusInfoResponse

class BonusAdapter(private val onRewardedActionClickListener: RewardedActionClickListener) : BaseItemAdapter<BonusEntry<*>, RecyclerView.ViewHolder>() {

    fun setBonusInfo(bonusInfoResponse: BonusInfoResponse) {
        // With two actions this gives five entries: the description title, the conditions text,
        // the actions title, then the two actions.
        val items = ArrayList<BonusEntry<*>>()

        items.add(IntegerAdapterItem(R.string.bonus_points_section_description))
        items.add(BonusTextEntity(bonusInfoResponse.conditionsForObtaining))
        items.add(IntegerAdapterItem(R.string.bonus_points_section_actions))
        for (w in bonusInfoResponse.actions) {
            items.add(BonusActionEntity(w))
        }

        setItems(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any other view type throws, so an entry with an unknown viewType fails when its row is
        // created.
        return when (viewType) {
            1 -> BonusTitleViewHolder(inflater.inflate(R.layout.item_bonus_title, parent, false))
            2 -> BonusTextViewHolder(inflater.inflate(R.layout.item_bonus_text, parent, false))
            3 -> BonusActionViewHolder(inflater.inflate(R.layout.item_bonus_rewarded_action, parent, false), onRewardedActionClickListener)
            4 -> BonusHistoryViewHolder(inflater.inflate(R.layout.item_bonus_history, parent, false))
            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    fun addBonusHistoryItems(bonusHistoryItems: List<LoyaltyMessage>) {
        // Read before the local list below shadows the adapter's items, so it is the position of
        // the first new history row.
        val start = items.size

        val items = ArrayList<BonusEntry<*>>()
        for (v in bonusHistoryItems) {
            items.add(BonusHistoryEntity(v))
        }
        addItems(items)
        notifyItemRangeInserted(start, bonusHistoryItems.size)
    }

    fun addPromoHistoryButton() {
        // Appended after everything already listed, so it lands below any history rows added so
        // far.
        items.add(IntegerAdapterItem(R.string.catalog_promo_history_button))
        notifyItemInserted(items.size - 1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        when (getItemViewType(position)) {
            1 -> {
                val viewHolder = holder as BonusTitleViewHolder
                viewHolder.bindTitle(((items[position] as IntegerAdapterItem).value as Number).toInt())
            }

            2 -> {
                val viewHolder = holder as BonusTextViewHolder
                viewHolder.bind((items[position] as BonusTextEntity).value)
            }

            3 -> {
                val viewHolder = holder as BonusActionViewHolder
                viewHolder.bind((items[position] as BonusActionEntity).value)
            }

            4 -> {
                val viewHolder = holder as BonusHistoryViewHolder
                viewHolder.bind((items[position] as BonusHistoryEntity).value)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }
}
