/*
 * ButterKnife binding for the login screen: the constructor finds fifteen views in the source view
 * and assigns each one to the matching LoginActivity field. unbind sets the same fifteen fields
 * back to null. LoginActivity.onCreate uses these fields right after binding, so all of them must
 * be present in the layout.
 */
package store.panda.client.presentation.screens.loginandregistration.login;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each lookup throws if the id is absent or the view has a different type, so the layout must
   * contain all fifteen views with these types.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.textInputLayoutLogin = Utils.findRequiredViewAsType(source, R.id.textInputLayoutLogin, "field 'textInputLayoutLogin'", TextInputLayout.class);
    target.editTextLogin = Utils.findRequiredViewAsType(source, R.id.editTextLogin, "field 'editTextLogin'", EditText.class);
    target.textViewCountryCode = Utils.findRequiredViewAsType(source, R.id.textViewCountryCode, "field 'textViewCountryCode'", TextView.class);
    target.textViewRegistration = Utils.findRequiredViewAsType(source, R.id.textViewRegistration, "field 'textViewRegistration'", TextView.class);
    // The field buttonLogin is bound to the buttonLoginEnter id, not to an id of the same name.
    target.buttonLogin = Utils.findRequiredViewAsType(source, R.id.buttonLoginEnter, "field 'buttonLogin'", Button.class);
    target.viewRootLogin = Utils.findRequiredViewAsType(source, R.id.viewRootLogin, "field 'viewRootLogin'", ViewGroup.class);
    target.buttonVKEnter = Utils.findRequiredViewAsType(source, R.id.buttonVKEnter, "field 'buttonVKEnter'", ImageButton.class);
    target.buttonOdnoklassnikiEnter = Utils.findRequiredViewAsType(source, R.id.buttonOdnoklassnikiEnter, "field 'buttonOdnoklassnikiEnter'", ImageButton.class);
    target.buttonFacebookEnter = Utils.findRequiredViewAsType(source, R.id.buttonFacebookEnter, "field 'buttonFacebookEnter'", ImageButton.class);
    target.buttonEmailEnter = Utils.findRequiredViewAsType(source, R.id.buttonEmailEnter, "field 'buttonEmailEnter'", ImageButton.class);
    target.buttonMailRuEnter = Utils.findRequiredViewAsType(source, R.id.buttonMailRuEnter, "field 'buttonMailRuEnter'", ImageButton.class);
    target.buttonGoogleEnter = Utils.findRequiredViewAsType(source, R.id.buttonGoogleEnter, "field 'buttonGoogleEnter'", ImageButton.class);
    // buttonAdditionalNetworks is a plain Button, unlike the social ImageButtons above it.
    target.buttonAdditionalNetworks = Utils.findRequiredViewAsType(source, R.id.buttonAdditionalNetworks, "field 'buttonAdditionalNetworks'", Button.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Unbind may run only once: target is set to null right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any later use of these fields, such as scrollView in LoginActivity.onDestroy, requires that
    // unbind has not run yet.
    target.toolbar = null;
    target.scrollView = null;
    target.textInputLayoutLogin = null;
    target.editTextLogin = null;
    target.textViewCountryCode = null;
    target.textViewRegistration = null;
    target.buttonLogin = null;
    target.viewRootLogin = null;
    target.buttonVKEnter = null;
    target.buttonOdnoklassnikiEnter = null;
    target.buttonFacebookEnter = null;
    target.buttonEmailEnter = null;
    target.buttonMailRuEnter = null;
    target.buttonGoogleEnter = null;
    target.buttonAdditionalNetworks = null;
  }
}
