/*
 * Butter Knife binding for the Dobro info bottom sheet: the constructor resolves six views from
 * the inflated source view and writes them into the fragment's fields, and unbind nulls all six
 * again once the layout is torn down.
 */
package store.panda.client.presentation.screens.dobro;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class DobroInfoBottomSheetFragment_ViewBinding implements Unbinder {
  private DobroInfoBottomSheetFragment target;

  public DobroInfoBottomSheetFragment_ViewBinding(DobroInfoBottomSheetFragment target, View source) {
    this.target = target;

    target.imageViewClose = Utils.findRequiredViewAsType(source, R.id.viewClose, "field 'imageViewClose'", ImageView.class);
    // progressBar, retryView and buttonRetry are bound as plain View, with no cast to a subclass.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.retryView = Utils.findRequiredView(source, R.id.retryView, "field 'retryView'");
    target.buttonRetry = Utils.findRequiredView(source, R.id.buttonRetry, "field 'buttonRetry'");
    // The recyclerView field is bound to the view with id contentView, not an id of the same name;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'recyclerView'", RecyclerView.class);
    target.textViewDobroInfo = Utils.findRequiredViewAsType(source, R.id.textViewDobroInfo, "field 'textViewDobroInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    DobroInfoBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewClose = null;
    target.progressBar = null;
    target.retryView = null;
    target.buttonRetry = null;
    target.recyclerView = null;
    target.textViewDobroInfo = null;
  }
}
