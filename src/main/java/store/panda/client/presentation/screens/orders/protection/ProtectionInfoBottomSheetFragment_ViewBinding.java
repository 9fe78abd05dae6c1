package store.panda.client.presentation.screens.orders.protection;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class ProtectionInfoBottomSheetFragment_ViewBinding implements Unbinder {
  private ProtectionInfoBottomSheetFragment target;

  private View viewClose;

  public ProtectionInfoBottomSheetFragment_ViewBinding(final ProtectionInfoBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    target.containerView = Utils.findRequiredViewAsType(source, R.id.containerView, "field 'containerView'", LinearLayout.class);
    // The close view is kept only in this binding, not in the fragment, so unbind can detach its
    // click listener.
    view = Utils.findRequiredView(source, R.id.viewClose, "method 'onCloseButtonClicked$app_release'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClicked$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    ProtectionInfoBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;

    // The listener is removed so a click after unbind no longer reaches the released fragment.
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
