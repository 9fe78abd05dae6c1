/*
 * Connects FavouriteShopViewHolder's view fields to the views of a row layout and disconnects them
 * again. The constructor looks up each view by resource id under the given root and writes it into
 * the holder's package-private fields. unbind clears those fields and can run only once.
 */
package store.panda.client.presentation.screens.favourite.favouriteshops;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.VectorsSupportTextView;

public class FavouriteShopViewHolder_ViewBinding implements Unbinder {
    private FavouriteShopViewHolder target;

    /**
     * Each lookup fails with an exception that names the field when the id is missing from the
     * source view or the view has another type. A layout change therefore breaks at bind time
     * rather than later as a null field.
     */
    public FavouriteShopViewHolder_ViewBinding(FavouriteShopViewHolder target, View source) {
        this.target = target;

        target.imageViewFavoriteShop = Utils.findRequiredViewAsType(source, R.id.imageViewFavoriteShop, "field 'imageViewFavoriteShop'", ImageView.class);
        // The button field is filled from the imageViewFavorite id, so the field name and the id
        // name differ.
        target.imageButtonFavorite = Utils.findRequiredViewAsType(source, R.id.imageViewFavorite, "field 'imageButtonFavorite'", ImageButton.class);
        target.progressBarDeleteFromFavorite = Utils.findRequiredViewAsType(source, R.id.progressBarDeleteFromFavorite, "field 'progressBarDeleteFromFavorite'", ProgressBar.class);
        target.textViewFavoriteShop = Utils.findRequiredViewAsType(source, R.id.textViewFavoriteShop, "field 'textViewFavoriteShop'", VectorsSupportTextView.class);
        target.ratingBarFavoriteShop = Utils.findRequiredViewAsType(source, R.id.ratingBarFavoriteShop, "field 'ratingBarFavoriteShop'", RatingBar.class);
        target.textViewFavoriteVote = Utils.findRequiredViewAsType(source, R.id.textViewFavoriteVote, "field 'textViewFavoriteVote'", TextView.class);
        target.viewFavoriteShop = Utils.findRequiredViewAsType(source, R.id.viewFavoriteShop, "field 'viewFavoriteShop'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        FavouriteShopViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind fail fast with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewFavoriteShop = null;
        target.imageButtonFavorite = null;
        target.progressBarDeleteFromFavorite = null;
        target.textViewFavoriteShop = null;
        target.ratingBarFavoriteShop = null;
        target.textViewFavoriteVote = null;
        target.viewFavoriteShop = null;
    }
}
