/*
 * Connects RegistrationActivity's view fields to the views of an inflated layout and later
 * releases them. The constructor finds each view by its resource id under the given root and
 * stores it in the matching package-private field of the activity. unbind then nulls those same
 * fields and drops the activity reference. The stored target also records whether unbinding has
 * already happened.
 */
package store.panda.client.presentation.screens.loginandregistration.registration;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class RegistrationActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields this binding fills. unbind sets it to null, which is how a repeated
     * unbind is detected.
     */
    private RegistrationActivity target;

    /**
     * Each lookup uses Utils.findRequiredViewAsType, which throws when the id is missing under
     * source or the view is not of the stated class. A layout change that drops or retypes one of
     * these views therefore fails here, not later as a null field.
     */
    public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.imageButtonPhoto = Utils.findRequiredViewAsType(source, R.id.imageButtonPhoto, "field 'imageButtonPhoto'", ImageButton.class);
        target.textInputLayoutName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutName, "field 'textInputLayoutName'", TextInputLayout.class);
        target.textInputLayoutLastname = Utils.findRequiredViewAsType(source, R.id.textInputLayoutLastname, "field 'textInputLayoutLastname'", TextInputLayout.class);
        target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", EditText.class);
        target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.editTextLastName, "field 'editTextLastName'", EditText.class);
        target.textViewCountryCode = Utils.findRequiredViewAsType(source, R.id.textViewCountryCode, "field 'textViewCountryCode'", TextView.class);
        // The phone input fields are bound to the ids textInputLayoutLogin and editTextLogin, not
        // to ids matching their field names, so renaming those layout ids must be mirrored here.
        target.textInputLayoutPhoneNum = Utils.findRequiredViewAsType(source, R.id.textInputLayoutLogin, "field 'textInputLayoutPhoneNum'", TextInputLayout.class);
        target.editEditPhone = Utils.findRequiredViewAsType(source, R.id.editTextLogin, "field 'editEditPhone'", EditText.class);
        target.buttonRegister = Utils.findRequiredViewAsType(source, R.id.buttonRegister, "field 'buttonRegister'", Button.class);
        target.viewRootCreateProfile = Utils.findRequiredViewAsType(source, R.id.viewRootCreateProfile, "field 'viewRootCreateProfile'", LinearLayout.class);
        target.layoutPhoto = Utils.findRequiredViewAsType(source, R.id.layoutPhoto, "field 'layoutPhoto'", ViewGroup.class);
        target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageViewBackground, "field 'imageViewBackground'", ImageView.class);
        // The scroll view id is the app's own R.id.scrollView.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        RegistrationActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        // The reference is dropped before the fields are cleared, so the binding stops holding the
        // activity even though the local copy is still used below.
        this.target = null;

        target.toolbar = null;
        target.imageButtonPhoto = null;
        target.textInputLayoutName = null;
        target.textInputLayoutLastname = null;
        target.editTextName = null;
        target.editTextLastName = null;
        target.textViewCountryCode = null;
        target.textInputLayoutPhoneNum = null;
        target.editEditPhone = null;
        target.buttonRegister = null;
        target.viewRootCreateProfile = null;
        target.layoutPhoto = null;
        target.imageViewBackground = null;
        target.scrollView = null;
    }
}
