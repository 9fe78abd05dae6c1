package store.panda.client.presentation.screens.guarantee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class InfoPageBottomSheetFragment_ViewBinding implements Unbinder {
  private InfoPageBottomSheetFragment target;

  /**
   * Some ids differ from field names: viewClose fills imageViewClose and contentView fills
   * recyclerView. progressBar, retryView and buttonRetry are plain View, so any view type fits
   * them.
   */
  public InfoPageBottomSheetFragment_ViewBinding(InfoPageBottomSheetFragment target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.viewClose, "field 'imageViewClose'", ImageView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.retryView = Utils.findRequiredView(source, R.id.retryView, "field 'retryView'");
    target.buttonRetry = Utils.findRequiredView(source, R.id.buttonRetry, "field 'buttonRetry'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InfoPageBottomSheetFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textViewTitle = null;
    target.imageViewClose = null;
    target.progressBar = null;
    target.retryView = null;
    target.buttonRetry = null;
    target.recyclerView = null;
  }
}
