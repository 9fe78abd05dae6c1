package store.panda.client.presentation.screens.help.help.details;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class BlockVideo_ViewBinding implements Unbinder {
  private BlockVideo target;

  /**
   * Uses the same view id as BlockImage, so this layout must also contain
   * imageViewConnectUsAnswerImage, or the lookup throws.
   */
  public BlockVideo_ViewBinding(BlockVideo target, View source) {
    this.target = target;

    target.imageViewConnectUsAnswerImage = Utils.findRequiredViewAsType(source, R.id.imageViewConnectUsAnswerImage, "field 'imageViewConnectUsAnswerImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BlockVideo target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.imageViewConnectUsAnswerImage = null;
  }
}
