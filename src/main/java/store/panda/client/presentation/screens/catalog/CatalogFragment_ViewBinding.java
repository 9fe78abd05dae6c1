/*
 * ButterKnife binding that copies views from the inflated catalog layout into CatalogFragment's
 * package-private view fields, and clears them again on unbind. The constructor does every lookup
 * up front. Required lookups fail at bind time when the id or type does not match, while the
 * optional logo lookup simply leaves its field null. unbind can run only once per binding.
 */
package store.panda.client.presentation.screens.catalog;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.EmptyView;
import store.panda.client.presentation.views.PandaoFloatingButton;

public class CatalogFragment_ViewBinding implements Unbinder {
  private CatalogFragment target;

  public CatalogFragment_ViewBinding(CatalogFragment target, View source) {
    this.target = target;

    // The string argument names the field being bound and is used only in the error raised when a
    // lookup fails.
    target.viewRoot = Utils.findRequiredView(source, R.id.viewRoot, "field 'viewRoot'");
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    // This is the only optional view, which is why CatalogFragment checks imageViewJinLogo for
    // null before every use.
    target.imageViewJinLogo = Utils.findOptionalViewAsType(source, R.id.imageViewJinLogo, "field 'imageViewJinLogo'", ImageView.class);
    // The layout id toolbarCatalog is bound to the field toolbar, and floatingButtonFiltersScreen
    // to floatingButtonFilters below.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarCatalog, "field 'toolbar'", Toolbar.class);
    target.appBarLayoutCatalog = Utils.findRequiredViewAsType(source, R.id.appBarLayoutCatalog, "field 'appBarLayoutCatalog'", AppBarLayout.class);
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
    target.recyclerViewProducts = Utils.findRequiredViewAsType(source, R.id.recyclerViewProducts, "field 'recyclerViewProducts'", EmptyRecyclerView.class);
    target.viewClearTags = Utils.findRequiredView(source, R.id.viewClearTags, "field 'viewClearTags'");
    target.viewTagsHolder = Utils.findRequiredViewAsType(source, R.id.viewTagsHolder, "field 'viewTagsHolder'", ViewGroup.class);
    target.recyclerViewTags = Utils.findRequiredViewAsType(source, R.id.recyclerViewTags, "field 'recyclerViewTags'", RecyclerView.class);
    target.viewEmptyCatalog = Utils.findRequiredViewAsType(source, R.id.viewEmptyCatalog, "field 'viewEmptyCatalog'", EmptyView.class);
    target.floatingButtonFilters = Utils.findRequiredViewAsType(source, R.id.floatingButtonFiltersScreen, "field 'floatingButtonFilters'", PandaoFloatingButton.class);
  }

  @Override
  public void unbind() {
    CatalogFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view hierarchy, and every later use of these fields in the
    // fragment must wait for the next bind.
    target.viewRoot = null;
    target.viewFlipper = null;
    target.imageViewJinLogo = null;
    target.toolbar = null;
    target.appBarLayoutCatalog = null;
    target.buttonRetry = null;
    target.recyclerViewProducts = null;
    target.viewClearTags = null;
    target.viewTagsHolder = null;
    target.recyclerViewTags = null;
    target.viewEmptyCatalog = null;
    target.floatingButtonFilters = null;
  }
}
