/*
 * Feeds a list of Address objects to a RecyclerView, with one item_address row per entry showing a
 * formatted name and address. Each row is an AddressViewHolder that receives the adapter itself as
 * its selection callback. bindItem forwards an address to the listener set through
 * setSelectionListener. The backing list can be replaced with or without notifying the view,
 * changed at one position, or grown at the top.
 */
package store.panda.client.presentation.screens.addresses.addresslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.Address;
import store.panda.client.presentation.base.BaseSelectableAdapter;
import store.panda.client.presentation.base.BaseSelectableViewHolder;
import store.panda.client.presentation.util.UiUtils;

public class AddressesAdapter extends BaseSelectableAdapter<Address, AddressesAdapter.AddressViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before any items arrive. After setItems or
     * setItemsSilently, this field is the caller's own list, not a copy.
     */
    private List<Address> addresses = new ArrayList<>();

    private OnAddressClickListener listener2;

    @Override
    public void bindItem(Address address) {
        // Checks for null because no listener exists until setSelectionListener is called; without
        // one, the address is dropped.
        if (listener2 != null) listener2.onAddressClick(address);
    }

    @Override
    public List<Address> getItems() {
        return addresses;
    }

    public void replaceAt(int position, Address item) {
        // List.set throws IndexOutOfBoundsException unless 0 <= position < size, and only that one
        // row is redrawn.
        addresses.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * The caller's list becomes the backing store, so replaceAt and addItemAtTop later modify that
     * same list. Passing null makes getItemCount throw.
     */
    public void setItems(List<Address> items) {
        this.addresses = items;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without notifyDataSetChanged, so the view keeps showing the old rows until
     * the caller notifies it.
     */
    public void setItemsSilently(List<Address> items) {
        this.addresses = items;
    }

    public void addItemAtTop(Address address) {
        // Existing rows shift down by one; for example, old row 0 becomes row 1 and old row 1
        // becomes row 2.
        addresses.add(0, address);
        notifyItemInserted(0);
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address, parent, false);
        return new AddressViewHolder(v, this);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        // Every row is bound with requestCode 0.
        holder.bind(addresses.get(position), 0);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public void setSelectionListener(OnAddressClickListener listener) {
        listener2 = listener;
    }

    public interface OnAddressClickListener {
        void onAddressClick(Address address);
    }

    public static class AddressViewHolder extends BaseSelectableViewHolder<Address> {

        TextView textViewName;
        TextView textViewAddress;

        public AddressViewHolder(View itemView, SelectionCallbacks<Address> selectionCallback) {
            super(itemView, selectionCallback, false);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public String getSelectionKey() {
            // Every holder returns the same fixed key, "ids".
            return "ids";
        }

        public void bind(Address address, int requestCode) {
            super.bind(address, requestCode);
            textViewName.setText(UiUtils.formatName(address));
            textViewAddress.setText(UiUtils.formatAddress(itemView.getContext(), address));
        }
    }
}
