/*
 * Lists saved addresses as radio-button rows plus an "add address" row, and tracks which saved
 * address is selected. Rows arrive through addItem, addItems and addAddressItem. A tap on a saved
 * row comes back from AddressViewHolder through onAddressChosen, which updates selectedAddress,
 * redraws the row that was checked before and reports the choice to the SelectionListener. A tap
 * on the add row goes straight to the AddressClickListener.
 */
package store.panda.client.presentation.screens.addresses.changeaddress.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import kotlin.math.max

import ru.pandao.client.R

import store.panda.client.data.model.Address
import store.panda.client.data.model.AddressItem
import store.panda.client.data.model.AddressType
import store.panda.client.presentation.screens.addresses.changeaddress.AddressClickListener
import store.panda.client.presentation.screens.addresses.changeaddress.AddressSelectListener
import store.panda.client.presentation.screens.addresses.changeaddress.SelectionListener

class AddressAdapter(private val listener: AddressClickListener,
                     private val selectionListener: SelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AddressSelectListener {

    // View types: 0 is a saved address, 1 is the "add address" item
    private val items = mutableListOf<AddressType>()

    /**
     * Rows are matched to this by id, not by reference, when they are bound.
     */
    var selectedAddress: Address? = null
        private set

    /**
     * Keeps only type-0 entries, in list order; the cast relies on every type-0 entry being an
     * AddressItem.
     */
    val addresses: List<Address>
        get() = items
                .asSequence()
                .filter { it.type == 0 }
                .map { (it as AddressItem).address }
                .toList()

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_add_address, parent, false)
                return AddAddressViewHolder(view, listener)
            }

            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_address_with_radio_button, parent, false)
                return AddressViewHolder(view, this)
            }

            else -> throw IllegalStateException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Type 1 rows have nothing to bind; their click handler is set when the holder is created.
        when (getItemViewType(position)) {
            0 -> {
                val address = items[position] as AddressItem
                val viewHolder = holder as AddressViewHolder
                viewHolder.bind(address.address, address.address.id == selectedAddress?.id)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun addItem(changeAddress: AddressType) {
        items.add(changeAddress)
        notifyItemInserted(items.size - 1)
    }

    fun addItems(changeAddresses: List<AddressType>) {
        val start = max(items.size, 0)
        items.addAll(changeAddresses)
        // Entries are appended, so the range starts at the old size: with 3 rows, adding 2 gives
        // positions 3 and 4.
        notifyItemRangeInserted(start, changeAddresses.size)
    }

    /**
     * Unlike onAddressChosen, this does not notify the SelectionListener, and it rebinds every
     * row.
     */
    fun setSelectedAddress(address: Address) {
        selectedAddress = address
        notifyDataSetChanged()
    }

    fun addAddressItem(address: AddressItem) {
        items.add(0, address)
        notifyItemInserted(0)
        // The new address goes to the top and becomes the selection, which also notifies the
        // SelectionListener.
        onAddressChosen(address.address)
    }

    override fun onAddressChosen(address: Address) {
        // Looked up before selectedAddress changes, so it finds the row still shown as checked.
        // For example, if row 2 was selected and row 4 is tapped, row 2 is rebound and its radio
        // button clears. The tapped row's own button is already checked.
        val currentSelectedPos = items.indexOfFirst { it.type == 0 && (it as AddressItem).address.id == selectedAddress?.id }
        selectedAddress = address
        // -1 when nothing was selected or the old address is not in the list.
        if (currentSelectedPos > -1) {
            notifyItemChanged(currentSelectedPos)
        }
        selectionListener.onSelected(address)
    }
}
