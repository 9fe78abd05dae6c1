/*
 * Butter Knife binding for CountriesActivity. The constructor fills the activity's toolbar,
 * viewFlipper and recyclerViewCallingCodes fields from its view tree. unbind sets those fields
 * back to null so the activity no longer holds the views. The one-argument constructor searches
 * the window's decor view, so it only finds the views after setContentView.
 */
package store.panda.client.presentation.screens.loginandregistration.selectcallingcode;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

/**
 * Binds the toolbar, the flipper and the calling code list of activity_calling_codes; a missing
 * view or wrong type throws.
 */
public final class CountriesActivity_ViewBinding implements Unbinder {
  private CountriesActivity target;

  @UiThread
  public CountriesActivity_ViewBinding(CountriesActivity target) {
    // The decor view holds the whole window, so ids set by setContentView are found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountriesActivity_ViewBinding(CountriesActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class; the
    // quoted field name goes into that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.flipperCallingCodes, "field 'viewFlipper'", ViewFlipper.class);
    target.recyclerViewCallingCodes = Utils.findRequiredViewAsType(source, R.id.recyclerViewCallingCodes, "field 'recyclerViewCallingCodes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CountriesActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewFlipper = null;
    target.recyclerViewCallingCodes = null;
  }
}
