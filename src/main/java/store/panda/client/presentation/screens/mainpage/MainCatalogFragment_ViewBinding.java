/*
 * Binds nine MainCatalogFragment fields to views found by id in the inflated layout and clears
 * them again on unbind. The constructor does the binding with ButterKnife's
 * findRequiredViewAsType, which fails when a view is missing or has the wrong type, and the quoted
 * field name appears in that failure message. Note that floatingButtonFilters is bound to the
 * floatingButtonMainScreen id. unbind works only once: it drops the target reference and nulls
 * every field, and a second call throws IllegalStateException.
 */
package store.panda.client.presentation.screens.mainpage;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.PandaoFloatingButton;

public class MainCatalogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private MainCatalogFragment target;

  /**
   * Every lookup searches the given source view, so source must be the root inflated from the
   * fragment_main layout.
   */
  public MainCatalogFragment_ViewBinding(MainCatalogFragment target, View source) {
    this.target = target;

    target.viewRoot = Utils.findRequiredViewAsType(source, R.id.viewRoot, "field 'viewRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.viewPagerMainCategories = Utils.findRequiredViewAsType(source, R.id.viewPagerMainCategories, "field 'viewPagerMainCategories'", ViewPager.class);
    target.imageViewJinLogo = Utils.findRequiredViewAsType(source, R.id.imageViewJinLogo, "field 'imageViewJinLogo'", ImageView.class);
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
    target.tabLayoutMainCategories = Utils.findRequiredViewAsType(source, R.id.tabLayoutMainCategories, "field 'tabLayoutMainCategories'", TabLayout.class);
    target.appBarLayoutMainCatalog = Utils.findRequiredViewAsType(source, R.id.appBarLayoutMainCatalog, "field 'appBarLayoutMainCatalog'", AppBarLayout.class);
    target.floatingButtonFilters = Utils.findRequiredViewAsType(source, R.id.floatingButtonMainScreen, "field 'floatingButtonFilters'", PandaoFloatingButton.class);
  }

  /**
   * The target is read into a local and the field is cleared before the views, so a repeated call
   * sees null and throws.
   */
  @Override
  public void unbind() {
    MainCatalogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so that the fragment holds no views after its view is destroyed, and
    // code such as the snackbar callback must check for null.
    target.viewRoot = null;
    target.toolbar = null;
    target.viewFlipper = null;
    target.viewPagerMainCategories = null;
    target.imageViewJinLogo = null;
    target.buttonRetry = null;
    target.tabLayoutMainCategories = null;
    target.appBarLayoutMainCatalog = null;
    target.floatingButtonFilters = null;
  }
}
