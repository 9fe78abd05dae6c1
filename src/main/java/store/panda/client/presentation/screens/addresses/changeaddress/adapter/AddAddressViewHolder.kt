/*
 * Holds the "add address" row and reports any tap on it to the AddressClickListener; the row has
 * no data to bind.
 */
package store.panda.client.presentation.screens.addresses.changeaddress.adapter

import android.support.v7.widget.RecyclerView
import android.view.View

import store.panda.client.presentation.screens.addresses.changeaddress.AddressClickListener

class AddAddressViewHolder(itemView: View, listener: AddressClickListener) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener { listener.onAddressClicked() }
    }
}
