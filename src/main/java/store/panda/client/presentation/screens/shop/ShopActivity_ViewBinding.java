/*
 * ButterKnife binding for ShopActivity. The constructor looks up eighteen views in the given root
 * by resource id and stores them into the activity's fields. unbind nulls all of them again.
 * unbind may run only once per binding, because it clears the stored target, and that null target
 * is how a repeated call is recognised.
 */
package store.panda.client.presentation.screens.shop;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.VectorsSupportTextView;

public class ShopActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields were filled. It is set to null by unbind, so a later unbind can tell
     * the binding was already released.
     */
    private ShopActivity target;

    /**
     * Each lookup goes through ButterKnife's Utils, which throws if the id is absent under view
     * or, for the typed lookups, if the found view is not of the given class. The quoted string
     * names the field in that error. viewBackground and viewRatingPanel are fetched untyped, so
     * they are plain Views.
     */
    public ShopActivity_ViewBinding(ShopActivity shopActivity, View view) {
        this.target = shopActivity;
        shopActivity.viewRoot = Utils.findRequiredViewAsType(view, R.id.coordinatorLayoutRootView, "field 'viewRoot'", ViewGroup.class);
        shopActivity.appBarLayout = Utils.findRequiredViewAsType(view, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        shopActivity.collapsingToolbarLayout = Utils.findRequiredViewAsType(view, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        shopActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        shopActivity.viewBackground = Utils.findRequiredView(view, R.id.viewBackground, "field 'viewBackground'");
        shopActivity.viewFlipper = Utils.findRequiredViewAsType(view, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        shopActivity.layoutHeader = Utils.findRequiredViewAsType(view, R.id.layoutHeader, "field 'layoutHeader'", ViewGroup.class);
        shopActivity.textViewName = Utils.findRequiredViewAsType(view, R.id.textViewName, "field 'textViewName'", VectorsSupportTextView.class);
        // The reviews-count field is bound to the view with id textViewOrdersCount, so the field
        // name and layout id differ. Renaming either side means checking the other.
        shopActivity.textViewReviewsCount = Utils.findRequiredViewAsType(view, R.id.textViewOrdersCount, "field 'textViewReviewsCount'", TextView.class);
        shopActivity.ratingBar = Utils.findRequiredViewAsType(view, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        shopActivity.viewRatingPanel = Utils.findRequiredView(view, R.id.viewRatingPanel, "field 'viewRatingPanel'");
        shopActivity.imageViewIcon = Utils.findRequiredViewAsType(view, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
        shopActivity.imageViewImage = Utils.findRequiredViewAsType(view, R.id.imageViewImage, "field 'imageViewImage'", ImageView.class);
        shopActivity.viewPagerCategories = Utils.findRequiredViewAsType(view, R.id.viewPagerCategories, "field 'viewPagerCategories'", ViewPager.class);
        shopActivity.tabLayoutCategories = Utils.findRequiredViewAsType(view, R.id.tabLayoutCategories, "field 'tabLayoutCategories'", TabLayout.class);
        shopActivity.buttonRetry = Utils.findRequiredViewAsType(view, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
        // Likewise, the verified-badge field reads the view with id imageViewToolbarShopVerified.
        shopActivity.imageViewShopVerified = Utils.findRequiredViewAsType(view, R.id.imageViewToolbarShopVerified, "field 'imageViewShopVerified'", ImageView.class);
        shopActivity.textViewToolbarTitle = Utils.findRequiredViewAsType(view, R.id.textViewToolbarTitle, "field 'textViewToolbarTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared. Afterwards the activity holds
        // none of the bound views, so code touching them after unbind sees null.
        this.target = null;
        target.viewRoot = null;
        target.appBarLayout = null;
        target.collapsingToolbarLayout = null;
        target.toolbar = null;
        target.viewBackground = null;
        target.viewFlipper = null;
        target.layoutHeader = null;
        target.textViewName = null;
        target.textViewReviewsCount = null;
        target.ratingBar = null;
        target.viewRatingPanel = null;
        target.imageViewIcon = null;
        target.imageViewImage = null;
        target.viewPagerCategories = null;
        target.tabLayoutCategories = null;
        target.buttonRetry = null;
        target.imageViewShopVerified = null;
        target.textViewToolbarTitle = null;
    }
}
