/*
 * Connects the password screen's fields to its layout. The constructor finds each required view by
 * id, checks its type and stores it on the activity, and unbind sets those fields back to null.
 * The views must already exist in the source when the constructor runs, so the content view has to
 * be set before binding.
 */
package store.panda.client.presentation.screens.profile.passwordedit;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class PasswordEditActivity_ViewBinding implements Unbinder {

    private PasswordEditActivity target;

    public PasswordEditActivity_ViewBinding(PasswordEditActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name when the id is absent or the view has
        // another type, so a layout missing any of these nine views fails at bind time rather than
        // on first use.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.textInputLayoutCurrentPassword = Utils.findRequiredViewAsType(source, R.id.textInputLayoutCurrentPassword,
                "field 'textInputLayoutCurrentPassword'", TextInputLayout.class);
        target.editTextCurrentPassword = Utils.findRequiredViewAsType(source, R.id.editTextCurrentPassword,
                "field 'editTextCurrentPassword'", EditText.class);
        target.textInputLayoutNewPassword = Utils.findRequiredViewAsType(source, R.id.textInputLayoutNewPassword,
                "field 'textInputLayoutNewPassword'", TextInputLayout.class);
        target.editTextNewPassword = Utils.findRequiredViewAsType(source, R.id.editTextNewPassword, "field 'editTextNewPassword'", EditText.class);
        target.textInputLayoutNewPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.textInputLayoutNewPasswordConfirm,
                "field 'textInputLayoutNewPasswordConfirm'", TextInputLayout.class);
        target.editTextNewPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.editTextNewPasswordConfirm,
                "field 'editTextNewPasswordConfirm'", EditText.class);
        target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'buttonSave'", Button.class);
    }

    @Override
    public void unbind() {
        PasswordEditActivity target = this.target;
        // Unbinding twice throws; clearing target first is what makes that check work on the next
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to the views after unbind.
        target.toolbar = null;
        target.scrollView = null;
        target.textInputLayoutCurrentPassword = null;
        target.editTextCurrentPassword = null;
        target.textInputLayoutNewPassword = null;
        target.editTextNewPassword = null;
        target.textInputLayoutNewPasswordConfirm = null;
        target.editTextNewPasswordConfirm = null;
        target.buttonSave = null;
    }
}
