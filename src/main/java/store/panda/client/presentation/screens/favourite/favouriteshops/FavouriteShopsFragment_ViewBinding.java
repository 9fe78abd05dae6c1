/*
 * Connects FavouriteShopsFragment's RecyclerView and ViewFlipper fields to views found by id in
 * the inflated layout. The lookup fails with an exception when either view is missing or has
 * another type, and unbind nulls both fields.
 */
package store.panda.client.presentation.screens.favourite.favouriteshops;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class FavouriteShopsFragment_ViewBinding implements Unbinder {
    private FavouriteShopsFragment target;

    public FavouriteShopsFragment_ViewBinding(FavouriteShopsFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewFlipperFavoriteShops = Utils.findRequiredViewAsType(source, R.id.viewFlipperFavoriteShops, "field 'viewFlipperFavoriteShops'", ViewFlipper.class);
    }

    /**
     * Clearing target first makes a repeated unbind throw IllegalStateException. The fragment
     * drops its Unbinder after one use.
     */
    @Override
    public void unbind() {
        FavouriteShopsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.viewFlipperFavoriteShops = null;
    }
}
