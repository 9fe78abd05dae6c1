/*
 * Butter Knife binding that finds nine views of the email login layout and stores them in the
 * activity's fields, then clears them on unbind. Construction must follow layout inflation: each
 * lookup is required and throws if the id is missing or its view is of another type. A binding can
 * be unbound once; a second call throws.
 */
package store.panda.client.presentation.screens.loginandregistration.loginonlyemail;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class LoginOnlyEmailActivity_ViewBinding implements Unbinder {
  private LoginOnlyEmailActivity target;

  public LoginOnlyEmailActivity_ViewBinding(LoginOnlyEmailActivity target, View source) {
    this.target = target;

    // The description strings name the target field and appear in the exception message when a
    // lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textInputLayoutLogin = Utils.findRequiredViewAsType(source, R.id.textInputLayoutLogin, "field 'textInputLayoutLogin'", TextInputLayout.class);
    target.textInputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.textInputLayoutPassword, "field 'textInputLayoutPassword'", TextInputLayout.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditText.class);
    target.editTextLogin = Utils.findRequiredViewAsType(source, R.id.editTextLogin, "field 'editTextLogin'", EditText.class);
    // The buttonLogin field is bound to the buttonLoginEnter id, so a rename on either side must
    // keep this mapping.
    target.buttonLogin = Utils.findRequiredViewAsType(source, R.id.buttonLoginEnter, "field 'buttonLogin'", Button.class);
    target.viewRootLogin = Utils.findRequiredViewAsType(source, R.id.viewRootLogin, "field 'viewRootLogin'", ViewGroup.class);
    target.textViewForgotPassword = Utils.findRequiredViewAsType(source, R.id.textViewForgotPassword, "field 'textViewForgotPassword'", TextView.class);
    target.buttonRegister = Utils.findRequiredViewAsType(source, R.id.buttonRegister, "field 'buttonRegister'", Button.class);
  }

  @Override
  public void unbind() {
    LoginOnlyEmailActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once; afterwards the
    // activity keeps no references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textInputLayoutLogin = null;
    target.textInputLayoutPassword = null;
    target.editTextPassword = null;
    target.editTextLogin = null;
    target.buttonLogin = null;
    target.viewRootLogin = null;
    target.textViewForgotPassword = null;
    target.buttonRegister = null;
  }
}
