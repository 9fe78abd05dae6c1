/*
 * Feeds Address suggestions to an auto-complete field and shows one part of each address (country,
 * region, city, street or index), chosen by displayField. The suggestion list is not built by the
 * Filter; it is set from outside through setItems or clearItems. The Filter only republishes the
 * current list when the typed text is non-empty. convertResultToString reads the same field as the
 * rows, so picking a row puts that field's text into the input. getCount, getItem and getView all
 * read the private items list rather than the ArrayAdapter's own storage.
 */
package store.panda.client.presentation.screens.addresses.addressedit;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.Address;

public class AddressSuggestionAdapter extends ArrayAdapter<Address> {

    /**
     * Backing list shared by the count, item lookup, row binding and the filter; it is cleared and
     * refilled in place, so the filter's result always refers to this same list object.
     */
    private List<Address> items = new ArrayList<>();

    /**
     * Expected to be "country", "region", "city", "street" or "index"; with any other value the
     * filter returns an empty string and rows keep whatever text the layout supplies.
     */
    private String displayField = "street";

    public AddressSuggestionAdapter(Context context) {
        super(context, R.layout.item_address_suggestion);
    }

    /**
     * Overridden because the superclass's own list is never filled; without it the dropdown would
     * report zero rows.
     */
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Returns only the displayed field, so picking a city row shown as "A, B" inserts
                // just "A", without the region suffix added in getView.
                switch (displayField) {
                    case "country":
                        return ((Address) resultValue).getCountry();
                    case "region":
                        return ((Address) resultValue).getRegion();
                    case "city":
                        return ((Address) resultValue).getCity();
                    case "street":
                        return ((Address) resultValue).getStreet();
                    case "index":
                        return ((Address) resultValue).getIndex();
                    default:
                        return "";
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults result = new FilterResults();
                // For empty text the result keeps null values, so publishResults leaves the
                // dropdown as it is.
                if (!TextUtils.isEmpty(constraint)) {
                    result.values = items;
                    result.count = items.size();
                }
                return result;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if (results.values != null) {
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_address_suggestion, parent, false);
        TextView textViewAddress = (TextView) view.findViewById(R.id.textViewAddress);
        switch (displayField) {
            case "country":
                textViewAddress.setText(items.get(position).getCountry());
                break;
            case "region":
                textViewAddress.setText(items.get(position).getRegion());
                break;
            case "city":
                // City rows append the region after a comma when it is non-empty: city "A" with
                // region "B" shows "A, B", while an empty region shows just "A".
                Address item = items.get(position);
                String suggestionItem = item.getCity();
                if (!TextUtils.isEmpty(item.getRegion()))
                    suggestionItem += ", " + item.getRegion();
                textViewAddress.setText(suggestionItem);
                break;
            case "street":
                textViewAddress.setText(items.get(position).getStreet());
                break;
            case "index":
                textViewAddress.setText(items.get(position).getIndex());
                break;
        }

        return view;
    }

    public void setDisplayField(String displayField) {
        this.displayField = displayField;
    }

    @Override
    public Address getItem(int position) {
        return items.get(position);
    }

    /**
     * A null list is treated as empty. Copying into the existing list means later clears here do
     * not alter the caller's list.
     */
    public void setItems(List<Address> suggestions) {
        items.clear();
        if (suggestions != null) {
            items.addAll(suggestions);
        }
        notifyDataSetChanged();
    }

    public void clearItems()
    {
        items.clear();
        notifyDataSetChanged();
    }
}
