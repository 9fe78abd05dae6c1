/*
 * Binds a SortingViewHolder's radio group and its five sort option buttons to views under a source
 * root, and drops all six references on unbind. Each lookup casts to the declared type. It throws
 * IllegalStateException naming the field when the id is missing or the view has another type.
 */
package store.panda.client.presentation.screens.filters.holder;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class SortingViewHolder_ViewBinding implements Unbinder {
  private SortingViewHolder target;

  public SortingViewHolder_ViewBinding(SortingViewHolder target, View source) {
    this.target = target;

    target.radioGroupFilterSorting = Utils.findRequiredViewAsType(source, R.id.radioGroupFilterSorting, "field 'radioGroupFilterSorting'", RadioGroup.class);
    // The default option is looked up as AppCompatRadioButton, a narrower type than the plain
    // RadioButton used for the other four, so its layout view must be of that class.
    target.radioButtonSortDefault = Utils.findRequiredViewAsType(source, R.id.radioButtonSortDefault, "field 'radioButtonSortDefault'", AppCompatRadioButton.class);
    target.radioButtonPriceAsc = Utils.findRequiredViewAsType(source, R.id.radioButtonPriceAsc, "field 'radioButtonPriceAsc'", RadioButton.class);
    target.radioButtonPriceDesc = Utils.findRequiredViewAsType(source, R.id.radioButtonPriceDesc, "field 'radioButtonPriceDesc'", RadioButton.class);
    target.radioButtonOrdersDesc = Utils.findRequiredViewAsType(source, R.id.radioButtonOrdersDesc, "field 'radioButtonOrdersDesc'", RadioButton.class);
    target.radioButtonDiscountDesc = Utils.findRequiredViewAsType(source, R.id.radioButtonDiscountDesc, "field 'radioButtonDiscountDesc'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SortingViewHolder target = this.target;
    // A repeated unbind fails here before it touches the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupFilterSorting = null;
    target.radioButtonSortDefault = null;
    target.radioButtonPriceAsc = null;
    target.radioButtonPriceDesc = null;
    target.radioButtonOrdersDesc = null;
    target.radioButtonDiscountDesc = null;
  }
}
