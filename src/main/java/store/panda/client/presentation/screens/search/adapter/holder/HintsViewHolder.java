/*
 * Shows search hints as a vertical list nested inside one row of the outer search list. The
 * constructor binds the inner RecyclerView and gives it its own SearchQueryAdapter wired to the
 * row's click listener, a linear layout and a drawable divider. bind then only passes the item's
 * hint strings to that adapter.
 */
package store.panda.client.presentation.screens.search.adapter.holder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.screens.search.adapter.SearchQueryAdapter;
import store.panda.client.presentation.screens.search.adapter.items.HintsItem;

public class HintsViewHolder extends BaseViewHolder<HintsItem> {

    RecyclerView recyclerView;

    private final SearchQueryAdapter adapter;

    public HintsViewHolder(View view, SearchQueryAdapter.OnQueryClickListener listener) {
        super(view);

        // Must run first, because recyclerView stays null until ButterKnife fills it.
        ButterKnife.bind(this, view);

        // Built once per holder, so when the holder is recycled the same inner adapter is kept and
        // only its items change.
        adapter = new SearchQueryAdapter(listener);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.divider_white_three));
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void bind(HintsItem item) {
        adapter.setItems(item.getHints());
    }
}
