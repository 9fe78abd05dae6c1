/*
 * ButterKnife binding for ShopLegalInfoBottomSheetFragment. The constructor stores the fragment's
 * legal-info text view and wires the close view so that a click calls onCloseButtonClicked. unbind
 * reverses both and may run only once.
 */
package store.panda.client.presentation.screens.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ShopLegalInfoBottomSheetFragment_ViewBinding implements Unbinder {
  private ShopLegalInfoBottomSheetFragment target;

  /**
   * Kept so that unbind can detach the click listener installed on it.
   */
  private View viewClose;

  public ShopLegalInfoBottomSheetFragment_ViewBinding(final ShopLegalInfoBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    target.textViewLegalInfo = Utils.findRequiredViewAsType(source, R.id.textViewLegalInfo, "field 'textViewLegalInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewClose, "method 'onCloseButtonClicked'");
    viewClose = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so one
    // double tap does not call onCloseButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopLegalInfoBottomSheetFragment target = this.target;
    // A repeated unbind finds the target already cleared and throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewLegalInfo = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
