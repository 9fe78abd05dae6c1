/*
 * Shows one donation as a formatted price, marking it as selected or not, and reports taps on an
 * unselected donation to the listener. The selection itself changes only when the owner rebinds
 * the row or calls `selectDonation`.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseViewHolder
import store.panda.client.presentation.util.PriceFormatter

class DonationViewHolder(
    itemView: View,
    private val onDonationSelectionListener: OnDonationSelectionListener
) : BaseViewHolder<DonationEntity>(itemView) {

    @BindView(R.id.textViewDonation)
    lateinit var textViewDonation: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(donationEntity: DonationEntity) {
        // Both the selected and the activated flags are set, so state-based drawables can react to
        // either one.
        textViewDonation.isSelected = donationEntity.isSelected
        textViewDonation.isActivated = donationEntity.isSelected
        textViewDonation.text = PriceFormatter.formatPriceText(donationEntity.donation.sum, itemView.context, false)
        textViewDonation.setOnClickListener {
            // Tapping the donation that is already selected does nothing, so no duplicate callback
            // is fired.
            if (!donationEntity.isSelected) {
                onDonationSelectionListener.onDonationSelected(donationEntity.donation.id)
            }
        }
    }

}
