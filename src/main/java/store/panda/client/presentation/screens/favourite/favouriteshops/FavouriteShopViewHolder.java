/*
 * Shows one favourite shop as a list row. The constructor binds the row's views through
 * ButterKnife and keeps the listener, and bind fills in the icon, title, verified badge, rating
 * and review count from a Shop. Taps on the row and on the favourite button go to
 * ShopActionListener, which the fragment implements. The boolean passed to bind swaps the
 * favourite button for a progress bar while a removal is pending.
 */
package store.panda.client.presentation.screens.favourite.favouriteshops;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.data.model.Shop;
import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.views.VectorsSupportTextView;

public class FavouriteShopViewHolder extends RecyclerView.ViewHolder {

    ImageView imageViewFavoriteShop;

    ImageButton imageButtonFavorite;

    ProgressBar progressBarDeleteFromFavorite;

    VectorsSupportTextView textViewFavoriteShop;

    RatingBar ratingBarFavoriteShop;

    TextView textViewFavoriteVote;

    ViewGroup viewFavoriteShop;

    private ShopActionListener listener;

    public FavouriteShopViewHolder(View itemView, ShopActionListener shopActionListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        listener = shopActionListener;
    }

    /**
     * Runs on every bind of a recycled row, so each property set here must be set in both
     * branches. Otherwise the row keeps the previous shop's badge, description or button state.
     */
    public void bind(Shop shop, boolean showProgressBar) {

        final Context context = itemView.getContext();

        ImageLoader.loadRoundedAll(imageViewFavoriteShop, shop.getIcon(), 2);

        textViewFavoriteShop.setText(shop.getTitle());
        // Puts the verified icon in the end compound slot. Passing 0 clears a drawable left over
        // from a recycled verified row.
        textViewFavoriteShop.setCompoundDrawablesWithIntrinsicBounds(0,0, shop.isShopVerified() ? R.drawable.ic_shop_verified_bottom_9 : 0, 0);
        if (shop.isShopVerified()) {
            textViewFavoriteShop.setContentDescription(shop.getTitle() + " " + textViewFavoriteShop.getContext().getString(R.string.description_shop_verified));
        } else {
            textViewFavoriteShop.setContentDescription(null);
        }

        ratingBarFavoriteShop.setRating(shop.getRating());

        int numberOfReviews = shop.getNumberOfReviews();
        // The count is passed twice, once to pick the plural form and once as the format argument,
        // so 1 and 5 reviews can get different wording.
        String reviewsQty = context.getResources().getQuantityString(R.plurals.plural_feedback, numberOfReviews, numberOfReviews);
        textViewFavoriteVote.setText(reviewsQty);

        // With no listener, no click handlers are set, and the favourite button and progress bar
        // keep whatever visibility the row had before.
        if (listener != null) {
            viewFavoriteShop.setOnClickListener(view -> listener.onShopClick(shop));

            if (showProgressBar) {
                imageButtonFavorite.setClickable(false);
                imageButtonFavorite.setVisibility(View.GONE);
                imageButtonFavorite.setOnClickListener(null);

                progressBarDeleteFromFavorite.setVisibility(View.VISIBLE);
            } else {
                imageButtonFavorite.setClickable(true);
                imageButtonFavorite.setVisibility(View.VISIBLE);
                // Always asks for removal (false) and passes the holder's current adapter
                // position. The presenter later uses that position to unmark and remove this row.
                imageButtonFavorite.setOnClickListener(view -> listener.onFavouriteClick(shop, getAdapterPosition(), false));

                progressBarDeleteFromFavorite.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by the fragment. itemType receives the row position that bind passes.
     */
    public interface ShopActionListener {
        void onShopClick(Shop shop);
        void onFavouriteClick(Shop shop, int itemType, boolean addToFavourite);
    }

}
