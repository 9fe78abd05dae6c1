/*
 * Supplies a fixed list of strings to an auto-complete field and narrows it to the entries that
 * contain the typed text, ignoring case. The constructor keeps its own copy of the full list in
 * items. The filter always searches that copy and writes the matches into the ArrayAdapter's
 * displayed list, which getItem and getView then read.
 */
package store.panda.client.presentation.screens.addresses.addressedit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pandao.client.R;

public class StringSuggestionAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater;
    /**
     * Full, unfiltered list; filtering never changes it, so each new query searches all entries
     * rather than the previous result.
     */
    List<String> items;

    public StringSuggestionAdapter(Context context, List<String> items) {
        super(context, R.layout.item_address_suggestion, items);
        this.items = new ArrayList<String>(items.size());
        this.items.addAll(items);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    private Filter filter = new Filter() {

        @Override
        protected FilterResults performFiltering(CharSequence currentItem) {
            FilterResults result = new FilterResults();

            // Case-insensitive substring match, so typing "mos" keeps both "Moscow" and "Kosmos".
            if (currentItem != null) {
                ArrayList<String> result_list = new ArrayList<>();
                for (String p : items)
                    if (p.toLowerCase().contains(currentItem.toString().toLowerCase()))
                        result_list.add(p);
                result.values = result_list;
                result.count = result_list.size();
            }
            return result;
        }

        @Override
        protected void publishResults(CharSequence currentItem, FilterResults results) {

            clear();

            // When a non-null query finds zero matches, the list is left empty; only a null query
            // restores every entry.
            if (results != null && results.count > 0)
                addAll((ArrayList<String>) results.values);
            else {
                if (currentItem == null)
                    addAll(items);
                else
                    addAll(Collections.<String>emptyList());
            }

            notifyDataSetChanged();
        }

        @Override
        public String convertResultToString(Object resultValue) {
            return (String) resultValue;
        }
    };

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Reuses a recycled row when one is passed in and only rebinds its text.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_address_suggestion, null);
        }
        String city = getItem(position);
        TextView textViewAddress = (TextView) convertView.findViewById(R.id.textViewAddress);
        textViewAddress.setText(city);
        return convertView;
    }

}
