/*
 * Renders a titled block of query strings inside one row of the search list. The constructor binds
 * a title text view and an inner RecyclerView, then gives the list its own SearchQueryAdapter, a
 * vertical linear layout and a drawable divider. bind writes the item's title and passes its query
 * strings to the inner adapter, which sends taps to the listener given here.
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
import store.panda.client.presentation.screens.search.adapter.items.LastQueriesItem;

public class LastQueriesViewHolder extends BaseViewHolder<LastQueriesItem> {

    RecyclerView recyclerView;

    TextView textView;

    private final SearchQueryAdapter queryAdapter;

    public LastQueriesViewHolder(View view, SearchQueryAdapter.OnQueryClickListener listener) {
        super(view);

        // Has to come before the adapter setup, which uses the recyclerView field that ButterKnife
        // fills.
        ButterKnife.bind(this, view);

        queryAdapter = new SearchQueryAdapter(listener);
        recyclerView.setAdapter(queryAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);
        // Uses the same divider drawable as the hints and popular-queries rows, so all three query
        // lists are separated the same way.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.divider_white_three));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void bind(LastQueriesItem item) {
        textView.setText(item.getTitle());
        queryAdapter.setItems(item.getQueries());
    }
}
