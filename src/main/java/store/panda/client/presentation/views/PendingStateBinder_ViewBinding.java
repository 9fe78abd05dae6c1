/*
 * Assigns PendingStateBinder's skeletonStubView from the view with that id inside source, failing
 * if it is absent, and unbind nulls it, so a second unbind throws IllegalStateException.
 */
package store.panda.client.presentation.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class PendingStateBinder_ViewBinding implements Unbinder {
  private PendingStateBinder target;

  public PendingStateBinder_ViewBinding(PendingStateBinder target, View source) {
    this.target = target;

    target.skeletonStubView = Utils.findRequiredView(source, R.id.skeletonStubView, "field 'skeletonStubView'");
  }

  @Override
  public void unbind() {
    PendingStateBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skeletonStubView = null;
  }
}
