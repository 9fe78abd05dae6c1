/*
 * Shows a fixed number of placeholder product cards. Every position inflates the same skeleton
 * card layout and binding does nothing, so the count passed to the constructor is the adapter's
 * only state. A count of zero shows nothing, and the count cannot change after construction.
 */
package store.panda.client.presentation.products.insertion;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pandao.client.R;

public class SkeletonAdapter extends RecyclerView.Adapter<SkeletonAdapter.SkeletonViewHolder> {

    private final int itemCount;

    public SkeletonAdapter(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public SkeletonViewHolder onCreateViewHolder(ViewGroup spacePortal, int viewType) {
        View view = LayoutInflater.from(spacePortal.getContext())
                .inflate(R.layout.item_skeleton_products_card, spacePortal, false);
        return new SkeletonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SkeletonViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public static class SkeletonViewHolder extends RecyclerView.ViewHolder {

        public SkeletonViewHolder(View itemView) {
            super(itemView);
        }
    }
}
