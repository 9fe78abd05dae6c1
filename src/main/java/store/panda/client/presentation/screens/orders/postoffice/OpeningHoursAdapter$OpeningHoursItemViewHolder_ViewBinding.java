/*
 * Links an OpeningHoursItemViewHolder to its row views. The constructor looks up the weekday and
 * work-time TextViews by id in the source view and stores them in the holder, and unbind clears
 * them again and may run only once.
 */
package store.panda.client.presentation.screens.orders.postoffice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class OpeningHoursAdapter$OpeningHoursItemViewHolder_ViewBinding implements Unbinder {
  private OpeningHoursAdapter.OpeningHoursItemViewHolder target;

  public OpeningHoursAdapter$OpeningHoursItemViewHolder_ViewBinding(OpeningHoursAdapter.OpeningHoursItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is not a TextView, and the quoted
    // field name labels that error.
    target.textViewWeekdayName = Utils.findRequiredViewAsType(source, R.id.textViewWeekdayName, "field 'textViewWeekdayName'", TextView.class);
    target.textViewWorkTime = Utils.findRequiredViewAsType(source, R.id.textViewWorkTime, "field 'textViewWorkTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OpeningHoursAdapter.OpeningHoursItemViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are nulled so it stops referring to the row views.
    target.textViewWeekdayName = null;
    target.textViewWorkTime = null;
  }
}
