/*
 * Renders a titled list of query strings as one row of the search list, built the same way as the
 * last-queries row. The constructor binds the title and an inner RecyclerView, then gives the list
 * a SearchQueryAdapter tied to the given listener, a vertical layout and a drawable divider. bind
 * sets the title and passes the item's queries to that adapter.
 */
package store.panda.client.presentation.screens.search.adapter.holder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.screens.search.adapter.SearchQueryAdapter;
import store.panda.client.presentation.screens.search.adapter.items.PopularQueriesItem;

public class PopularQueriesViewHolder extends BaseViewHolder<PopularQueriesItem> {

    RecyclerView recyclerView;

    TextView textView;

    private final SearchQueryAdapter queryAdapter;

    public PopularQueriesViewHolder(View view, SearchQueryAdapter.OnQueryClickListener listener) {
        super(view);

        // Binding comes first, because the lines below use recyclerView, which is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);

        queryAdapter = new SearchQueryAdapter(listener);
        recyclerView.setAdapter(queryAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.divider_white_three));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void bind(PopularQueriesItem item) {
        textView.setText(item.getTitle());
        queryAdapter.setItems(item.getQueries());
    }
}
