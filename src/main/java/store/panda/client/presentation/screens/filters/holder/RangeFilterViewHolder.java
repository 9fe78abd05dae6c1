/*
 * Shows a price range filter in a list row as a seek bar plus two price inputs, and keeps all
 * three in step. bind shows or hides the row. For a non-null range it clamps the previous
 * selection into the range, sets the seek bar bounds, fills both inputs and reports the range to a
 * FilterSearchListener. Later seek bar changes go to that listener, to the inputs and to an
 * optional FilterChangeListener. Edits in the inputs come back through onPriceFromChanged and
 * onPriceToChanged and move the seek bar. The isUpdating flag makes the seek bar callback ignore
 * changes during setup.
 */
package store.panda.client.presentation.screens.filters.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.HashSet;
import java.util.Set;

import ru.pandao.client.R;

import store.panda.client.data.model.Price;
import store.panda.client.data.model.PriceFilter;
import store.panda.client.presentation.screens.filters.EditPriceRangeView;
import store.panda.client.presentation.screens.filters.FilterChangeListener;
import store.panda.client.presentation.screens.filters.PriceChangeListener;
import store.panda.client.presentation.screens.filters.PriceRangeFilter;
import store.panda.client.presentation.screens.filters.listeners.FilterSearchListener;
import store.panda.client.presentation.util.CurrencyPriceTransformer;
import store.panda.client.presentation.util.PlainPriceTransformer;
import store.panda.client.presentation.views.PriceRangeSeekBar;

public class RangeFilterViewHolder extends RecyclerView.ViewHolder implements PriceChangeListener {

  /**
   * Currency codes for which the seek bar gets a CurrencyPriceTransformer. Any other code,
   * including null, gets a PlainPriceTransformer.
   */
  private static Set<String> currencyCodes = new HashSet<>();

  static {
    currencyCodes.add("RUB");
    currencyCodes.add("KZT");
  }

  private final FilterChangeListener filterChangeListener;
  View viewPriceRange;
  PriceRangeSeekBar rangeSeekbarFiltersPrice;
  EditPriceRangeView editPriceRangeViewStart;
  EditPriceRangeView editPriceRangeViewEnd;
  TextView textViewFilterPriceTitle;
  private PriceRangeFilter rangeFilter;
  private FilterSearchListener priceListener;
  /**
   * While this is true the seek bar listener drops its callbacks. It starts true and turns false
   * only at the end of bindPriceRange.
   */
  private boolean isUpdating = true;
  private Context context;

  public RangeFilterViewHolder(View itemView, FilterChangeListener filterChangeListener) {
    super(itemView);
    // Binding has to run before initSeekBar, which reads rangeSeekbarFiltersPrice.
    ButterKnife.bind(this, itemView);
    context = itemView.getContext();
    this.filterChangeListener = filterChangeListener;
    initSeekBar();
    rangeSeekbarFiltersPrice.a();
  }

  private void initSeekBar() {
    Drawable oval = android.support.v7.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_oval_orange);
    rangeSeekbarFiltersPrice.b(oval);
    rangeSeekbarFiltersPrice.c(oval);
    rangeSeekbarFiltersPrice.d(oval);
    rangeSeekbarFiltersPrice.e(oval);

    rangeSeekbarFiltersPrice.c(itemView.getContext().getResources().getColor(R.color.light_grey_two));
    rangeSeekbarFiltersPrice.d(itemView.getContext().getResources().getColor(R.color.tangerine));
  }

  private void bindPriceRange(PriceFilter priceRange, float selectedMin, float selectedMax, String currencyCode, FilterSearchListener priceListener) {
    final float prevMin = selectedMin;
    final float prevMax = selectedMax;

    final float min = priceRange.getPriceFrom().getPrice();
    // Clamps the lower end. For a range of 100 to 5000, a prevMin of 0 gives a selectedMin of 100,
    // and a prevMin of 300 stays 300. It is not capped by max.
    if (prevMin > min) {
      selectedMin = prevMin;
    } else {
      selectedMin = min;
    }

    final float max = priceRange.getPriceTo().getPrice();
    // The old upper end is kept only if it lies between selectedMin and max. A prevMax of 2000
    // stays, while 0 or 9000 both become 5000.
    if (prevMax <= max && prevMax >= selectedMin) {
      selectedMax = prevMax;
    } else {
      selectedMax = max;
    }

    rangeFilter = new PriceRangeFilter(priceRange);
    this.priceListener = priceListener;
    isUpdating = true;
    if (currencyCodes.contains(currencyCode)) {
      rangeSeekbarFiltersPrice.setTransformer(new CurrencyPriceTransformer(min, max));
    } else {
      rangeSeekbarFiltersPrice.setTransformer(new PlainPriceTransformer(min, max));
    }
    rangeSeekbarFiltersPrice.d(min);
    rangeSeekbarFiltersPrice.b(max);

    rangeSeekbarFiltersPrice.c(selectedMin);
    rangeSeekbarFiltersPrice.a(selectedMax);

    rangeSeekbarFiltersPrice.a();
    bindEditViews(rangeSeekbarFiltersPrice.getSelectedMinValue().floatValue(), rangeSeekbarFiltersPrice.getSelectedMaxValue().floatValue(), currencyCode);

    // Reports the clamped values, not the seek bar's, through the listener passed in. The lambda
    // below also uses this parameter rather than the field.
    priceListener.onPriceRangeChanged(selectedMin, selectedMax);

    isUpdating = true;
    rangeSeekbarFiltersPrice.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
      // Ignore changes made while the seek bar is being set up or already handling a change
      if (!isUpdating) {
        isUpdating = true;
        priceListener.onPriceRangeChanged(minValue.floatValue(), maxValue.floatValue());
        bindEditViews(minValue.floatValue(), maxValue.floatValue(), currencyCode);
        if (filterChangeListener != null) {
          filterChangeListener.onChange();
        }
        isUpdating = false;
      }
    });
    isUpdating = false;
  }

  /**
   * Sends the prices accepted by the two inputs to priceListener. It does nothing while bind has
   * hidden the row.
   */
  public void applyValidPrices() {
    if (viewPriceRange.getVisibility() == View.VISIBLE) {
      priceListener.onPriceRangeChanged(editPriceRangeViewStart.getValidPrice().getPrice(), editPriceRangeViewEnd.getValidPrice().getPrice());
    }
  }

  public void bind(PriceFilter priceRange, float selectedMin, float selectedMax, String currencyCode, FilterSearchListener priceListener) {
    if (priceRange != null) {
      viewPriceRange.setVisibility(View.VISIBLE);
      bindPriceRange(priceRange, selectedMin, selectedMax, currencyCode, priceListener);
    } else {
      viewPriceRange.setVisibility(View.GONE);
    }
  }

  private void bindEditViews(float selectedMin, float maxValue, String currencyCode) {
    // Both inputs get this holder as their PriceChangeListener and share rangeFilter. The boolean
    // is true for the start input and false for the end input.
    editPriceRangeViewStart.updatePriceRange(new Price(selectedMin, currencyCode), true, rangeFilter, this);
    editPriceRangeViewEnd.updatePriceRange(new Price(maxValue, currencyCode), false, rangeFilter, this);
  }

  @Override
  public void onPriceToChanged(Price newPriceValue) {
    // Re-applies the current lower value so that only the upper end moves, then calls a() as
    // bindPriceRange does after setting values.
    rangeSeekbarFiltersPrice.c(rangeSeekbarFiltersPrice.getSelectedMinValue().floatValue());
    rangeSeekbarFiltersPrice.a(newPriceValue.getPrice());
    rangeSeekbarFiltersPrice.a();
  }

  @Override
  public void onPriceFromChanged(Price newPriceValue) {
    // Mirror of onPriceToChanged: sets the new lower value and keeps the current upper one.
    rangeSeekbarFiltersPrice.c(newPriceValue.getPrice());
    rangeSeekbarFiltersPrice.a(rangeSeekbarFiltersPrice.getSelectedMaxValue().floatValue());
    rangeSeekbarFiltersPrice.a();
  }
}
