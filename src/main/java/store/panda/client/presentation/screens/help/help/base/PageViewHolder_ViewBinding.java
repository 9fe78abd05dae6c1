package store.panda.client.presentation.screens.help.help.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class PageViewHolder_ViewBinding implements Unbinder {
  private PageViewHolder target;

  /**
   * Fills textViewConnectUsQuestion from source. A missing id throws, with the quoted field name
   * in the message.
   */
  public PageViewHolder_ViewBinding(PageViewHolder target, View source) {
    this.target = target;

    target.textViewConnectUsQuestion = Utils.findRequiredViewAsType(source, R.id.textViewConnectUsQuestion, "field 'textViewConnectUsQuestion'", TextView.class);
  }

  @Override
  public void unbind() {
    PageViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textViewConnectUsQuestion = null;
  }
}
