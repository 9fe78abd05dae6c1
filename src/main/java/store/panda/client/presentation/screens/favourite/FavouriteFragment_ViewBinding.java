/*
 * Butter Knife binding for the favourites fragment: the constructor looks up six views in the
 * inflated layout and assigns them to the fragment's package-visible fields, and unbind sets all
 * six back to null. ButterKnife.bind in onCreateView creates it, and the fragment unbinds it in
 * onDestroyView.
 */
package store.panda.client.presentation.screens.favourite;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.EmptyView;

public class FavouriteFragment_ViewBinding implements Unbinder {
  private FavouriteFragment target;

  public FavouriteFragment_ViewBinding(FavouriteFragment target, View source) {
    this.target = target;

    // The viewPager field maps to id viewPagerFavourite; a missing id or wrong view type throws as
    // soon as the binding is built.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPagerFavourite, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewFlipperFavorite = Utils.findRequiredViewAsType(source, R.id.viewFlipperFavorite, "field 'viewFlipperFavorite'", ViewFlipper.class);
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
    target.viewEmptyFavourite = Utils.findRequiredViewAsType(source, R.id.viewEmptyFavourite, "field 'viewEmptyFavourite'", EmptyView.class);
  }

  @Override
  public void unbind() {
    FavouriteFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewFlipperFavorite = null;
    target.buttonRetry = null;
    target.viewEmptyFavourite = null;
  }
}
