/*
 * Shows a single query string and reports taps on it to the listener. The row's root view is cast
 * directly to a TextView, so the inflated layout must be one.
 */
package store.panda.client.presentation.screens.search.adapter.holder;

import android.view.View;
import android.widget.TextView;

import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.screens.search.adapter.SearchQueryAdapter;

public class QueryViewHolder extends BaseViewHolder<String> {

    private TextView textView;
    private final SearchQueryAdapter.OnQueryClickListener listener;

    public QueryViewHolder(View view, SearchQueryAdapter.OnQueryClickListener listener) {
        super(view);
        textView = (TextView) view;
        this.listener = listener;
    }

    @Override
    public void bind(String query) {
        textView.setText(query);
        // A fresh listener is set on every bind, so a recycled holder reports the query it shows
        // now, not an earlier one.
        textView.setOnClickListener(view -> listener.onQueryClick(query));
    }
}
