/*
 * Connects ProfileEditActivity's package-private view fields to views in the layout for
 * ButterKnife. The constructor looks up each view by id and writes it into the activity. Missing
 * or wrong-typed views fail immediately. unbind clears the fields once and refuses to run a second
 * time.
 */
package store.panda.client.presentation.screens.profile.profileedit;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class ProfileEditActivity_ViewBinding implements Unbinder {
    private ProfileEditActivity target;

    public ProfileEditActivity_ViewBinding(ProfileEditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type. The
        // "field '...'" text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.imageButtonPhoto = Utils.findRequiredViewAsType(source, R.id.imageButtonPhoto, "field 'imageButtonPhoto'", ImageButton.class);
        // The field name and id differ: textInputLayoutName binds to textInputLayoutFirstName, and
        // the last-name layout binds to textInputLayoutLastname with a lowercase n.
        target.textInputLayoutName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutFirstName, "field 'textInputLayoutName'", TextInputLayout.class);
        target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editTextFirstName, "field 'editTextFirstName'", EditText.class);
        target.textInputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutLastname, "field 'textInputLayoutLastName'", TextInputLayout.class);
        target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.editTextLastName, "field 'editTextLastName'", EditText.class);
        target.textInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.textInputLayoutEmail, "field 'textInputLayoutEmail'", TextInputLayout.class);
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        target.layoutPhoto = Utils.findRequiredViewAsType(source, R.id.layoutPhoto, "field 'layoutPhoto'", ViewGroup.class);
        // The phone field is bound to the layout's editTextLogin view.
        target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextLogin, "field 'editTextPhone'", EditText.class);
        target.textViewCountryCode = Utils.findRequiredViewAsType(source, R.id.textViewCountryCode, "field 'textViewCountryCode'", TextView.class);
        target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageViewBackground, "field 'imageViewBackground'", ImageView.class);
        target.buttonChangePassword = Utils.findRequiredViewAsType(source, R.id.buttonChangePassword, "field 'buttonChangePassword'", Button.class);
        target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'buttonSave'", Button.class);
    }

    @Override
    public void unbind() {
        ProfileEditActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views, so the activity must not use them after unbind.
        target.toolbar = null;
        target.scrollView = null;
        target.imageButtonPhoto = null;
        target.textInputLayoutName = null;
        target.editTextFirstName = null;
        target.textInputLayoutLastName = null;
        target.editTextLastName = null;
        target.textInputLayoutEmail = null;
        target.editTextEmail = null;
        target.layoutPhoto = null;
        target.editTextPhone = null;
        target.textViewCountryCode = null;
        target.imageViewBackground = null;
        target.buttonChangePassword = null;
        target.buttonSave = null;
    }
}
