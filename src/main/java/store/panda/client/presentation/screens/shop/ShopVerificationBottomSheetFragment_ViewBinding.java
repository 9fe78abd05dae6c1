/*
 * ButterKnife binding for ShopVerificationBottomSheetFragment. It binds no fields and only wires
 * the close view, so that a debounced click on viewClose calls onCloseButtonClicked. unbind
 * removes that listener and forgets the view. It throws IllegalStateException on a second call,
 * because the cleared target marks the binding as already released.
 */
package store.panda.client.presentation.screens.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ShopVerificationBottomSheetFragment_ViewBinding implements Unbinder {
  private ShopVerificationBottomSheetFragment target;

  private View viewClose;

  public ShopVerificationBottomSheetFragment_ViewBinding(final ShopVerificationBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.viewClose, "method 'onCloseButtonClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopVerificationBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
