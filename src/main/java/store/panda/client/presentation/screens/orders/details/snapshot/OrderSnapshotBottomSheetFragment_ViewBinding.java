/*
 * Binds the views of an order snapshot bottom sheet to fields of OrderSnapshotBottomSheetFragment
 * in Butter Knife's generated style. The constructor looks up each id inside the given root view
 * and assigns the result, failing at once if a required view is missing or has the wrong type.
 * unbind clears every field and may run only once; a second call throws.
 */
package store.panda.client.presentation.screens.orders.details.snapshot;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.LabeledImageView;
import store.panda.client.presentation.views.SymmetricProgressButton;

public final class OrderSnapshotBottomSheetFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound; unbind sets it to null so a repeat call can be detected.
   */
  private OrderSnapshotBottomSheetFragment target;

  public OrderSnapshotBottomSheetFragment_ViewBinding(OrderSnapshotBottomSheetFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that error.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.buttonShareScreen = Utils.findRequiredViewAsType(source, R.id.buttonShareScreen, "field 'buttonShareScreen'", SymmetricProgressButton.class);
    // viewSnapshot and viewCod are bound as plain View, so only their presence is checked.
    target.viewSnapshot = Utils.findRequiredView(source, R.id.viewSnapshot, "field 'viewSnapshot'");
    target.viewClose = Utils.findRequiredViewAsType(source, R.id.viewClose, "field 'viewClose'", ImageView.class);
    target.textViewValueId = Utils.findRequiredViewAsType(source, R.id.textViewValueId, "field 'textViewValueId'", TextView.class);
    target.textViewValueDate = Utils.findRequiredViewAsType(source, R.id.textViewValueDate, "field 'textViewValueDate'", TextView.class);
    // Field names need not match ids: imageOrderHeader comes from imageViewHeader, and
    // textViewTitle comes from title.
    target.imageOrderHeader = Utils.findRequiredViewAsType(source, R.id.imageViewHeader, "field 'imageOrderHeader'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewTitle'", TextView.class);
    target.imageViewContentIcon = Utils.findRequiredViewAsType(source, R.id.imageViewContentIcon, "field 'imageViewContentIcon'", ImageView.class);
    target.imageViewDiscountImage = Utils.findRequiredViewAsType(source, R.id.imageViewDiscountImage, "field 'imageViewDiscountImage'", LabeledImageView.class);
    target.textViewContentTitle = Utils.findRequiredViewAsType(source, R.id.textViewContentTitle, "field 'textViewContentTitle'", TextView.class);
    target.textViewContentInfo = Utils.findRequiredViewAsType(source, R.id.textViewContentInfo, "field 'textViewContentInfo'", TextView.class);
    target.textViewPriceCount = Utils.findRequiredViewAsType(source, R.id.textViewPriceCount, "field 'textViewPriceCount'", TextView.class);
    target.textViewProductDescription = Utils.findRequiredViewAsType(source, R.id.textViewProductDescription, "field 'textViewProductDescription'", TextView.class);
    target.viewCod = Utils.findRequiredView(source, R.id.viewCod, "field 'viewCod'");
  }

  @Override
  public void unbind() {
    OrderSnapshotBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so the target is already marked unbound once the null
    // check above has passed.
    this.target = null;

    // Nulling each field drops the fragment's references into the view tree that was bound in the
    // constructor.
    target.coordinatorLayout = null;
    target.buttonShareScreen = null;
    target.viewSnapshot = null;
    target.viewClose = null;
    target.textViewValueId = null;
    target.textViewValueDate = null;
    target.imageOrderHeader = null;
    target.textViewTitle = null;
    target.imageViewContentIcon = null;
    target.imageViewDiscountImage = null;
    target.textViewContentTitle = null;
    target.textViewContentInfo = null;
    target.textViewPriceCount = null;
    target.textViewProductDescription = null;
    target.viewCod = null;
  }
}
