package store.panda.client.presentation.screens.product.product.pointslimit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.AvaView;

/**
 * Binds the bottom sheet's views and its two click handlers. unbind() undoes exactly what this
 * constructor sets up.
 */
public final class PointsLimitBottomSheetFragment_ViewBinding implements Unbinder {
  private PointsLimitBottomSheetFragment target;

  /**
   * Kept so unbind() can detach the listeners it attached. The fragment itself has no fields for
   * these two views.
   */
  private View closeButton;
  private View pointsButton;

  public PointsLimitBottomSheetFragment_ViewBinding(final PointsLimitBottomSheetFragment target, View source) {
    this.target = target;

    target.textViewHeader = Utils.findRequiredViewAsType(source, R.id.textViewHeader, "field 'textViewHeader'", TextView.class);
    target.textViewSubHeader = Utils.findRequiredViewAsType(source, R.id.textViewSubHeader, "field 'textViewSubHeader'", TextView.class);
    target.avaView = Utils.findRequiredViewAsType(source, R.id.avaView, "field 'avaView'", AvaView.class);
    target.textViewPointsValue = Utils.findRequiredViewAsType(source, R.id.textViewPointsValue, "field 'textViewPointsValue'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.viewClose, "method 'onCloseButtonClicked$app_release'");
    closeButton = view;
    // A debouncing listener drops rapid repeat taps, so a double tap does not close the sheet
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPoints, "method 'onPointsButtonClicked$app_release'");
    pointsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPointsButtonClicked$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    PointsLimitBottomSheetFragment target = this.target;
    // Clearing target first makes a second unbind() throw instead of running again on nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewHeader = null;
    target.textViewSubHeader = null;
    target.avaView = null;
    target.textViewPointsValue = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep the
    // fragment reachable through the anonymous listeners.
    closeButton.setOnClickListener(null);
    closeButton = null;
    pointsButton.setOnClickListener(null);
    pointsButton = null;
  }
}
