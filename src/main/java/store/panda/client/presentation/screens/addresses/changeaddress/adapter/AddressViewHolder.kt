/*
 * Binds a saved address to a row with a radio button and turns the user's choice into a call to
 * AddressSelectListener. A tap anywhere on the row checks the radio button, which fires the
 * checked-change listener installed in bind.
 */
package store.panda.client.presentation.screens.addresses.changeaddress.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.data.model.Address
import store.panda.client.presentation.screens.addresses.changeaddress.AddressSelectListener
import store.panda.client.presentation.util.UiUtils

class AddressViewHolder(itemView: View, private val addressSelectionListener: AddressSelectListener) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.textViewName)
    lateinit var textViewName: TextView

    @BindView(R.id.textViewAddress)
    lateinit var textViewAddress: TextView

    @BindView(R.id.radioButton)
    lateinit var radioButton: RadioButton

    init {
        ButterKnife.bind(this, itemView)

        itemView.setOnClickListener {
            // Tapping a row that is already checked does nothing, so the selection is not reported
            // twice.
            if (!radioButton.isChecked) {
                radioButton.isChecked = true
            }
        }
    }

    fun bind(address: Address, selected: Boolean) {
        textViewName.text = UiUtils.formatName(address)
        textViewAddress.text = UiUtils.formatAddress(itemView.context, address)
        // Cleared first, so setting the state of a recycled row does not report a selection.
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = selected
        radioButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                addressSelectionListener.onAddressChosen(address)
            }
        }
    }
}
