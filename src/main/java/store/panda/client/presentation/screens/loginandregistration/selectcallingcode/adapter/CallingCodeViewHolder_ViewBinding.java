/*
 * Butter Knife binding for a CallingCodeViewHolder. source is the row view, and the holder's code,
 * country and root fields are filled from it. unbind nulls those fields, and it can run only once.
 */
package store.panda.client.presentation.screens.loginandregistration.selectcallingcode.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

/**
 * Binds the code, the country name and the row root of item_county_code; a missing view or wrong
 * type throws.
 */
public final class CallingCodeViewHolder_ViewBinding implements Unbinder {
  private CallingCodeViewHolder target;

  @UiThread
  public CallingCodeViewHolder_ViewBinding(CallingCodeViewHolder target, View source) {
    this.target = target;

    target.textViewCountryCode = Utils.findRequiredViewAsType(source, R.id.text_view_country_code, "field 'textViewCountryCode'", TextView.class);
    target.textViewCountry = Utils.findRequiredViewAsType(source, R.id.text_view_country, "field 'textViewCountry'", TextView.class);
    // viewRoot is bound as a plain View, so only a missing id throws here; there is no type check.
    target.viewRoot = Utils.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
  }

  @Override
  public void unbind() {
    CallingCodeViewHolder target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCountryCode = null;
    target.textViewCountry = null;
    target.viewRoot = null;
  }
}
