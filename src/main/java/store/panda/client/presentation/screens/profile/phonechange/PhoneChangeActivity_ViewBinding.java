/*
 * Binds the five views PhoneChangeActivity needs by looking up each id in the source view and
 * casting it to the field's type, and unbind clears those fields again. Note that
 * textInputLayoutPhone is bound from the id textInputLayoutLogin, so renaming that id in the
 * layout breaks this screen.
 */
package store.panda.client.presentation.screens.profile.phonechange;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class PhoneChangeActivity_ViewBinding implements Unbinder {
  private PhoneChangeActivity target;

  public PhoneChangeActivity_ViewBinding(PhoneChangeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type; the quoted field name
    // appears in that error message.
    target.toolbarPhoneChange = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarPhoneChange'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.textInputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.textInputLayoutLogin, "field 'textInputLayoutPhone'", TextInputLayout.class);
    target.buttonEnterPhone = Utils.findRequiredViewAsType(source, R.id.buttonEnterPhone, "field 'buttonEnterPhone'", Button.class);
    target.textViewCountryCode = Utils.findRequiredViewAsType(source, R.id.textViewCountryCode, "field 'textViewCountryCode'", TextView.class);
  }

  @Override
  public void unbind() {
    PhoneChangeActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarPhoneChange = null;
    target.scrollView = null;
    target.textInputLayoutPhone = null;
    target.buttonEnterPhone = null;
    target.textViewCountryCode = null;
  }
}
