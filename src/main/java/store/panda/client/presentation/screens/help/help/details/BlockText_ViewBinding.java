package store.panda.client.presentation.screens.help.help.details;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class BlockText_ViewBinding implements Unbinder {
  private BlockText target;

  /**
   * Fills textViewConnectUsAnswerText from source. A missing id throws, with the quoted field name
   * in the message.
   */
  public BlockText_ViewBinding(BlockText target, View source) {
    this.target = target;

    target.textViewConnectUsAnswerText = Utils.findRequiredViewAsType(source, R.id.textViewConnectUsAnswerText, "field 'textViewConnectUsAnswerText'", TextView.class);
  }

  @Override
  public void unbind() {
    BlockText target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textViewConnectUsAnswerText = null;
  }
}
