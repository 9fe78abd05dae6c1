/*
 * Butter Knife binding for InfoMessageViewHolder, binding one required TextView by id. unbind
 * clears that field and drops the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class InfoMessageViewHolder_ViewBinding implements Unbinder {
  private InfoMessageViewHolder target;

  public InfoMessageViewHolder_ViewBinding(InfoMessageViewHolder target, View source) {
    this.target = target;

    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.textViewInfo, "field 'textViewInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewInfo = null;
  }
}
