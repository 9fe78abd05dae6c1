/*
 * Connects AddressListActivity's view fields to the views found by id in the given root, and
 * clears them again on unbind. Each lookup goes through ButterKnife's required-view helper, which
 * fails with an error naming the field when a view is missing or has another type. The layout must
 * therefore contain all six ids.
 */
package store.panda.client.presentation.screens.addresses.addresslist;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.EmptyRecyclerView;
import store.panda.client.presentation.views.EmptyView;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  public AddressListActivity_ViewBinding(AddressListActivity target, View view) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewFlipper = Utils.findRequiredViewAsType(view, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.viewEmptyAddresses = Utils.findRequiredViewAsType(view, R.id.viewEmptyAddresses, "field 'viewEmptyAddresses'", EmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.fabAdd = Utils.findRequiredViewAsType(view, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
    target.buttonRetry = Utils.findRequiredViewAsType(view, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views.
    target.toolbar = null;
    target.viewFlipper = null;
    target.viewEmptyAddresses = null;
    target.recyclerView = null;
    target.fabAdd = null;
    target.buttonRetry = null;
  }
}
