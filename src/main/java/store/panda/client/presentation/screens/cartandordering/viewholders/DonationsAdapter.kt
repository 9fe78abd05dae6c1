/*
 * Creates a `DonationViewHolder` for each donation row, handing each one the same selection
 * listener. Item storage and binding come from `BaseListAdapter`.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseListAdapter
import store.panda.client.presentation.base.BaseViewHolder

class DonationsAdapter(private val onDonationSelectionListener: OnDonationSelectionListener) :
    BaseListAdapter<DonationEntity>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<DonationEntity> {
        // `attachToRoot` is false because the `RecyclerView` attaches the item view itself.
        return DonationViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_charity_donation,
                parent,
                false
            ), onDonationSelectionListener
        )
    }

}
