package store.panda.client.presentation.screens.help.help.details;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class BlockImage_ViewBinding implements Unbinder {
  private BlockImage target;

  /**
   * Fills imageViewConnectUsAnswerImage from source. A missing id throws, with the quoted field
   * name in the message.
   */
  public BlockImage_ViewBinding(BlockImage target, View source) {
    this.target = target;

    target.imageViewConnectUsAnswerImage = Utils.findRequiredViewAsType(source, R.id.imageViewConnectUsAnswerImage, "field 'imageViewConnectUsAnswerImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlockImage target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imageViewConnectUsAnswerImage = null;
  }
}
