/*
 * Wires the nine views of the filters bottom sheet into fields of a FiltersBottomSheetFragment and
 * sets them to null again on unbind. These are the close icon, the progress and reset buttons, the
 * scroll container, the button row, the progress bar and three switches. The fields are filled in
 * order from one root view, so every id must exist under that root or construction throws partway
 * through.
 */
package store.panda.client.presentation.screens.filters;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.ProgressButton;

public final class FiltersBottomSheetFragment_ViewBinding implements Unbinder {
  private FiltersBottomSheetFragment target;

  public FiltersBottomSheetFragment_ViewBinding(FiltersBottomSheetFragment target, View source) {
    this.target = target;

    target.viewClose = Utils.findRequiredViewAsType(source, R.id.viewClose, "field 'viewClose'", ImageView.class);
    target.progressButton = Utils.findRequiredViewAsType(source, R.id.progressButton, "field 'progressButton'", ProgressButton.class);
    target.buttonReset = Utils.findRequiredViewAsType(source, R.id.buttonReset, "field 'buttonReset'", Button.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // viewButtons is fetched as a plain View with no type cast, so a view of any type under that
    // id is accepted.
    target.viewButtons = Utils.findRequiredView(source, R.id.viewButtons, "field 'viewButtons'");
    // The field viewProgress is read from the progressBar id, so the field name and the id name
    // differ here.
    target.viewProgress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'viewProgress'", ProgressBar.class);
    target.switchFastDelivery = Utils.findRequiredViewAsType(source, R.id.switchFastDelivery, "field 'switchFastDelivery'", SwitchCompat.class);
    target.switchHighRating = Utils.findRequiredViewAsType(source, R.id.switchHighRating, "field 'switchHighRating'", SwitchCompat.class);
    target.switchDiscountProducts = Utils.findRequiredViewAsType(source, R.id.switchDiscountProducts, "field 'switchDiscountProducts'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    FiltersBottomSheetFragment target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a fragment that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewClose = null;
    target.progressButton = null;
    target.buttonReset = null;
    target.nestedScrollView = null;
    target.viewButtons = null;
    target.viewProgress = null;
    target.switchFastDelivery = null;
    target.switchHighRating = null;
    target.switchDiscountProducts = null;
  }
}
