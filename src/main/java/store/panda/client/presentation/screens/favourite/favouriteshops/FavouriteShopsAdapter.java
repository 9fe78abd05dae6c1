/*
 * Backs the favourite-shops list. It holds Shop items through BaseItemAdapter, creates a
 * FavouriteShopViewHolder for each row with the shared listener, and tracks which positions show a
 * removal spinner. The fragment calls addShops, removeShop and the deleting toggles on behalf of
 * the presenter.
 */
package store.panda.client.presentation.screens.favourite.favouriteshops;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.pandao.client.R;

import store.panda.client.data.model.Shop;
import store.panda.client.paging.BaseItemAdapter;

public class FavouriteShopsAdapter extends BaseItemAdapter<Shop, FavouriteShopViewHolder> {

    // Positions of shops whose removal from favourites is in progress.
    private Set<Integer> selectedPositions = new HashSet<>();
    private FavouriteShopViewHolder.ShopActionListener listener;

    public void addShops(List<Shop> shops) {
        int currentSize = getItems().size();
        addItems(shops);
        // Only the appended range is notified: it starts at the old size. For example, 50 held
        // plus 20 new gives start 50 and count 20.
        notifyItemRangeInserted(currentSize, shops.size());
    }

    /**
     * Also drops the pending-removal marks, so a reloaded list starts with no spinners.
     */
    public void clearShops() {
        clear();
        selectedPositions.clear();
    }

    /**
     * Marks the position and rebinds only that row, so onBindViewHolder passes true and the row
     * shows its progress bar.
     */
    public void showItemDeleting(int position) {
        selectedPositions.add(position);
        notifyItemChanged(position);
    }

    /**
     * Removes the shop from the backing list and notifies only that row's removal.
     */
    public void removeShop(int position){
        getItems().remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Must be set before rows are created. onCreateViewHolder gives the current listener to each
     * new holder, and a later change does not reach existing holders.
     */
    public void setShopActionListener(FavouriteShopViewHolder.ShopActionListener listener) {
        this.listener = listener;
    }

    @Override
    public FavouriteShopViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FavouriteShopViewHolder(
                LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_favourite_shop, viewGroup, false),
                listener);
    }

    @Override
    public void onBindViewHolder(FavouriteShopViewHolder holder, int position) {
        // The base bind runs first. The row is then bound with its spinner state, looked up by
        // position.
        super.onBindViewHolder(holder, position);
        Shop shop = getItems().get(position);
        holder.bind(shop, selectedPositions.contains(position));
    }

    public void hideItemDeleting(int position) {
        selectedPositions.remove(position);
        notifyItemChanged(position);
    }
}
