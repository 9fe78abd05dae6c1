/*
 * Connects the four view fields of a RestorePasswordActivity to views found by id in a given root,
 * and clears them again. The constructor looks each one up with findRequiredViewAsType, which
 * throws if the id is absent or the view has another type. The email input layout comes from the
 * id textInputLayoutLogin. unbind nulls the fields once and throws if it is called again.
 */
package store.panda.client.presentation.screens.loginandregistration.restorepassword;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class RestorePasswordActivity_ViewBinding implements Unbinder {
    private RestorePasswordActivity target;

    public RestorePasswordActivity_ViewBinding(RestorePasswordActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.textInputLayoutLogin, "field 'textInputLayoutEmail'", TextInputLayout.class);
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        target.buttonSend = Utils.findRequiredViewAsType(source, R.id.buttonSend, "field 'buttonSend'", Button.class);
    }

    @Override
    public void unbind() {
        RestorePasswordActivity target = this.target;
        // target is nulled before the fields are, so a second unbind sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.textInputLayoutEmail = null;
        target.editTextEmail = null;
        target.buttonSend = null;
    }
}
