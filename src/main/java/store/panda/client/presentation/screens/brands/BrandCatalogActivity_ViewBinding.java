/*
 * Wires the brand catalog screen's views into fields of a BrandCatalogActivity and later clears
 * them. The constructor looks up each view by its resource id inside the given root view and
 * stores it on the activity. unbind then nulls those same fields, so the activity no longer holds
 * the view tree. Calls must come in that order, and unbind may run only once: a second call finds
 * target already null and throws.
 */
package store.panda.client.presentation.screens.brands;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

/**
 * Установка view на макет
 */
public final class BrandCatalogActivity_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects a repeated
     * call.
     */
    private BrandCatalogActivity target;

    public BrandCatalogActivity_ViewBinding(BrandCatalogActivity target, View source) {
        this.target = target;

        // Each lookup is required, so ButterKnife's Utils throws if the id is missing from the
        // layout, with the quoted field name in the message.
        target.viewRoot = Utils.findRequiredViewAsType(source, R.id.viewRoot, "field 'viewRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.viewPagerMainCategories = Utils.findRequiredViewAsType(source, R.id.viewPagerMainCategories, "field 'viewPagerMainCategories'", ViewPager.class);
        target.tabLayoutMainCategories = Utils.findRequiredViewAsType(source, R.id.tabLayoutMainCategories, "field 'tabLayoutMainCategories'", TabLayout.class);
        target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
        target.appBarLayoutMainCatalog = Utils.findRequiredViewAsType(source, R.id.appBarLayoutMainCatalog, "field 'appBarLayoutMainCatalog'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        BrandCatalogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewRoot = null;
        target.toolbar = null;
        target.viewFlipper = null;
        target.viewPagerMainCategories = null;
        target.tabLayoutMainCategories = null;
        target.buttonRetry = null;
        target.appBarLayoutMainCatalog = null;
    }
}
