/*
 * Lists plain query strings, building one QueryViewHolder per string, and every holder shares the
 * listener given at construction. The hints, last-queries and popular-queries rows each create
 * their own instance and fill it through setItems.
 */
package store.panda.client.presentation.screens.search.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseListAdapter;
import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.screens.search.adapter.holder.QueryViewHolder;

public class SearchQueryAdapter extends BaseListAdapter<String> {

    private final OnQueryClickListener listener;

    public SearchQueryAdapter(OnQueryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new QueryViewHolder(inflater.inflate(R.layout.item_query, parent, false), listener);
    }

    /**
     * Receives the text of the tapped query.
     */
    public interface OnQueryClickListener {

        void onQueryClick(String query);
    }
}
