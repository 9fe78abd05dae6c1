/*
 * Builds the nested list of country rows: every row is inflated from item_delivery_country
 * whatever the view type, and each holder gets the single listener passed to the constructor, so
 * all rows report taps to one place.
 */
package store.panda.client.presentation.screens.delivery.adapter.country;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseListAdapter;
import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.screens.delivery.list.adapter.DeliveryAdapter;

public class CountryItemAdapter extends BaseListAdapter<CountryItem> {

    private final DeliveryAdapter.CountrySelectListener listener;

    public CountryItemAdapter(DeliveryAdapter.CountrySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder<CountryItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Passing the parent with attachToRoot false lets the parent's layout params apply while
        // leaving attachment to the list.
        View layout = inflater.inflate(R.layout.item_delivery_country, parent, false);
        return new CountryItemViewHolder(layout, listener);
    }
}
