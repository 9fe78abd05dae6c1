/*
 * Shows the search screen's sections in one list. Each SearchItem's integer type picks a view
 * holder in onCreateViewHolder, and onBindViewHolder uses the same type to cast the holder and the
 * item back. Product rows get the product listener, the analytics tracker and the current search
 * params. The three query-style rows share one query click listener. setItems and setSearchParams
 * each replace state and redraw the whole list, so rows already bound are rebound with the new
 * values whichever of the two is called last.
 */
package store.panda.client.presentation.screens.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.analytics.appsflyer.AnalyticsTracker;
import store.panda.client.data.model.ContentRatingAgreement;
import store.panda.client.presentation.products.insertion.InsertionListener;
import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.presentation.screens.search.adapter.holder.HintsViewHolder;
import store.panda.client.presentation.screens.search.adapter.holder.LastProductsViewHolder;
import store.panda.client.presentation.screens.search.adapter.holder.LastQueriesViewHolder;
import store.panda.client.presentation.screens.search.adapter.holder.PopularQueriesViewHolder;
import store.panda.client.presentation.screens.search.adapter.items.LastProductsItem;
import store.panda.client.presentation.screens.search.adapter.items.SearchItem;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is zero before the first setItems. setItems stores the
     * caller's list without copying it, and passing null makes getItemCount throw.
     */
    private List<SearchItem> items = new ArrayList<>();

    private final InsertionListener productListener;
    private final SearchQueryAdapter.OnQueryClickListener queryListener;
    /**
     * Null until setSearchParams runs; each last-products row receives it unchanged on bind.
     */
    private ContentRatingAgreement searchParams;
    private final AnalyticsTracker productCallback;

    public SearchAdapter(InsertionListener productListener, SearchQueryAdapter.OnQueryClickListener queryListener,
                         AnalyticsTracker productCallback) {
        this.productListener = productListener;
        this.queryListener = queryListener;
        this.productCallback = productCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Example: a HintsItem reports type 3, so the HINTS case builds a HintsViewHolder. Any
        // type outside 0 to 3 throws here.
        switch (viewType) {
            case SearchItem.LAST_PRODUCTS:
                return new LastProductsViewHolder(
                    inflater.inflate(R.layout.item_last_products, parent, false),
                    productListener, productCallback);
            case SearchItem.LAST_QUERIES:
                return new LastQueriesViewHolder(
                    inflater.inflate(R.layout.item_search_queries, parent, false),
                    queryListener);
            // Inflates the same layout as the last-queries case; only the holder class, and so the
            // item type it can bind, differs.
            case SearchItem.POPULAR_QUERIES:
                return new PopularQueriesViewHolder(
                    inflater.inflate(R.layout.item_search_queries, parent, false),
                    queryListener);
            case SearchItem.HINTS:
                return new HintsViewHolder(inflater.inflate(R.layout.item_search_hints, parent, false), queryListener);
            default:
                throw new IllegalStateException("Unknown view type: " + viewType);
        }
    }

    public void setItems(List<SearchItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSearchParams(ContentRatingAgreement searchParams) {
        this.searchParams = searchParams;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the item's own type, so the casts below match what onCreateViewHolder built
        // for this position. The last-products case stands apart because its bind also takes the
        // search params.
        switch (getItemViewType(position)) {
            case SearchItem.LAST_PRODUCTS:
                ((LastProductsViewHolder) holder).bind((LastProductsItem) items.get(position), searchParams);
                break;
            case SearchItem.LAST_QUERIES:
            case SearchItem.POPULAR_QUERIES:
            case SearchItem.HINTS:
                ((BaseViewHolder) holder).bind(items.get(position));
                break;
            default:
                // Unknown types already throw in onCreateViewHolder, so no holder reaches this
                // branch.
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
