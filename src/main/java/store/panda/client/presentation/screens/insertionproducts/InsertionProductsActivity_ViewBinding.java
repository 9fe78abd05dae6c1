/*
 * ButterKnife binding that looks up the root frame and the toolbar in the given view and stores
 * them in the activity's fields. unbind clears both fields again and may be called only once.
 */
package store.panda.client.presentation.screens.insertionproducts;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class InsertionProductsActivity_ViewBinding implements Unbinder {
  private InsertionProductsActivity target;

  public InsertionProductsActivity_ViewBinding(InsertionProductsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout missing either view fails at bind time.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    InsertionProductsActivity target = this.target;
    // A second unbind lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
  }
}
