/*
 * Attaches the five views of the price range row to a RangeFilterViewHolder and clears them on
 * unbind. These are its container, the seek bar, the start and end inputs and the title.
 * RangeFilterViewHolder's constructor relies on these fields being set before it configures the
 * seek bar.
 */
package store.panda.client.presentation.screens.filters.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.screens.filters.EditPriceRangeView;
import store.panda.client.presentation.views.PriceRangeSeekBar;

public class RangeFilterViewHolder_ViewBinding implements Unbinder {
  private RangeFilterViewHolder target;

  public RangeFilterViewHolder_ViewBinding(RangeFilterViewHolder target, View source) {
    this.target = target;

    // viewPriceRange stays an untyped View, since the holder only reads and toggles its
    // visibility.
    target.viewPriceRange = Utils.findRequiredView(source, R.id.viewPriceRange, "field 'viewPriceRange'");
    target.rangeSeekbarFiltersPrice = Utils.findRequiredViewAsType(source, R.id.rangeSeekbarFiltersPrice, "field 'rangeSeekbarFiltersPrice'", PriceRangeSeekBar.class);
    target.editPriceRangeViewStart = Utils.findRequiredViewAsType(source, R.id.editPriceRangeViewStart, "field 'editPriceRangeViewStart'", EditPriceRangeView.class);
    target.editPriceRangeViewEnd = Utils.findRequiredViewAsType(source, R.id.editPriceRangeViewEnd, "field 'editPriceRangeViewEnd'", EditPriceRangeView.class);
    target.textViewFilterPriceTitle = Utils.findRequiredViewAsType(source, R.id.textViewFilterPriceTitle, "field 'textViewFilterPriceTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RangeFilterViewHolder target = this.target;
    // Unbinding twice throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPriceRange = null;
    target.rangeSeekbarFiltersPrice = null;
    target.editPriceRangeViewStart = null;
    target.editPriceRangeViewEnd = null;
    target.textViewFilterPriceTitle = null;
  }
}
