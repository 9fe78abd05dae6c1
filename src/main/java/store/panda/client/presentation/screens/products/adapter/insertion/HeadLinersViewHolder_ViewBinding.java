/*
 * Binds a headliner holder's image view and adult-content view from its root view, and clears both
 * fields in unbind.
 */
package store.panda.client.presentation.screens.products.adapter.insertion;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class HeadLinersViewHolder_ViewBinding implements Unbinder {
  private HeadLinersViewHolder target;

  public HeadLinersViewHolder_ViewBinding(HeadLinersViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The adult-content view is looked up without a type, so it only needs to exist in the layout.
    target.viewAdultContent = Utils.findRequiredView(source, R.id.viewAdultContent, "field 'viewAdultContent'");
  }

  @Override
  public void unbind() {
    HeadLinersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.viewAdultContent = null;
  }
}
