/*
 * Binds the address edit screen's views to fields of AddressEditActivity and releases them again.
 * The constructor looks up each view by resource id in the given root view, casts it to the
 * field's type and stores it on the activity. unbind later sets all of those fields back to null.
 * The binding keeps the activity in its own target field, which also marks that unbind has not run
 * yet. So the constructor must come first, and unbind may run only once.
 */
package store.panda.client.presentation.screens.addresses.addressedit;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release the views through that common
 * interface.
 */
public class AddressEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads it to detect a repeated call.
   */
  private AddressEditActivity target;

  /**
   * Every lookup is required: if source lacks an id, or the view under it is not of the named
   * class, construction stops with an exception whose message includes the quoted field
   * description. Fields assigned before that point stay set on target.
   */
  public AddressEditActivity_ViewBinding(AddressEditActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.textInputLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutFirstName, "field 'textInputLayoutFirstName'", TextInputLayout.class);
    target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editTextFirstName, "field 'editTextFirstName'", AutoCompleteTextView.class);
    // Ids and field names do not always match, as with the textInputLayoutLastname id here. The
    // binding goes by the id, so renaming an id in the layout must be mirrored in this call.
    target.textInputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutLastname, "field 'textInputLayoutLastName'", TextInputLayout.class);
    target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.editTextLastName, "field 'editTextLastName'", AutoCompleteTextView.class);
    target.textInputLayoutFathersName = Utils.findRequiredViewAsType(source, R.id.textInputLayoutFathersname, "field 'textInputLayoutFathersName'", TextInputLayout.class);
    target.editTextFathersName = Utils.findRequiredViewAsType(source, R.id.editTextFathersName, "field 'editTextFathersName'", AutoCompleteTextView.class);
    target.textInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.textInputLayoutEmail, "field 'textInputLayoutEmail'", TextInputLayout.class);
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", AutoCompleteTextView.class);
    target.progressBarCountry = Utils.findRequiredViewAsType(source, R.id.progressBarCountry, "field 'progressBarCountry'", ProgressBar.class);
    target.progressBarRegion = Utils.findRequiredViewAsType(source, R.id.progressBarRegion, "field 'progressBarRegion'", ProgressBar.class);
    target.progressBarCity = Utils.findRequiredViewAsType(source, R.id.progressBarCity, "field 'progressBarCity'", ProgressBar.class);
    // progressBarAddress is bound to the progressBarStreet id, not to an id named after the field.
    target.progressBarAddress = Utils.findRequiredViewAsType(source, R.id.progressBarStreet, "field 'progressBarAddress'", ProgressBar.class);
    target.progressBarIndex = Utils.findRequiredViewAsType(source, R.id.progressBarIndex, "field 'progressBarIndex'", ProgressBar.class);
    // The phone number layout and its text field are looked up under the textInputLayoutLogin and
    // editTextLogin ids.
    target.textInputLayoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.textInputLayoutLogin, "field 'textInputLayoutPhoneNumber'", TextInputLayout.class);
    target.editTextPhoneNumber =
        Utils.findRequiredViewAsType(source, R.id.editTextLogin, "field 'editTextPhoneNumber'", AutoCompleteTextView.class);
    target.editTextEditAddressHouse =
        Utils.findRequiredViewAsType(source, R.id.editTextEditAddressHouse, "field 'editTextEditAddressHouse'", EditText.class);
    target.editTextEditAddressHousing =
        Utils.findRequiredViewAsType(source, R.id.editTextEditAddressHousing, "field 'editTextEditAddressHousing'", EditText.class);
    target.editTextEditAddressStructure =
        Utils.findRequiredViewAsType(source, R.id.editTextEditAddressStructure, "field 'editTextEditAddressStructure'", EditText.class);
    target.editTextEditAddressFlat =
        Utils.findRequiredViewAsType(source, R.id.editTextEditAddressFlat, "field 'editTextEditAddressFlat'", EditText.class);
    target.layoutCountry = Utils.findRequiredViewAsType(source, R.id.layoutCountry, "field 'layoutCountry'", ViewGroup.class);
    target.layoutCity = Utils.findRequiredViewAsType(source, R.id.layoutCity, "field 'layoutCity'", ViewGroup.class);
    target.layoutRegion = Utils.findRequiredViewAsType(source, R.id.layoutRegion, "field 'layoutRegion'", ViewGroup.class);
    target.layoutStreet = Utils.findRequiredViewAsType(source, R.id.layoutStreet, "field 'layoutStreet'", ViewGroup.class);
    target.textViewCountryCode = Utils.findRequiredViewAsType(source, R.id.textViewCountryCode, "field 'textViewCountryCode'", TextView.class);
    // Looked up without a type check, so any View under this id is accepted and the field keeps
    // the plain View type.
    target.viewCountry = Utils.findRequiredView(source, R.id.viewCountry, "field 'viewCountry'");
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.buttonSave, "field 'buttonSave'", Button.class);
    // The list is built in the order country, city, region, street, index, which differs from the
    // country, region, city order of the progress bars above. Any access to this list by position
    // depends on this order.
    target.textInputLayouts = Utils.listOf(new TextInputLayout[]{Utils.findRequiredViewAsType(source, R.id.textInputLayoutCountry, "field 'textInputLayouts'", TextInputLayout.class),
        Utils.findRequiredViewAsType(source, R.id.textInputLayoutCity, "field 'textInputLayouts'", TextInputLayout.class),
        Utils.findRequiredViewAsType(source, R.id.textInputLayoutRegion, "field 'textInputLayouts'", TextInputLayout.class),
        Utils.findRequiredViewAsType(source, R.id.textInputLayoutStreet, "field 'textInputLayouts'", TextInputLayout.class),
        Utils.findRequiredViewAsType(source, R.id.textInputLayoutIndex, "field 'textInputLayouts'", TextInputLayout.class)});
    // Filled in the same country, city, region, street, index order as textInputLayouts, so
    // entries at the same position in both lists come from ids for the same address part.
    target.autoCompleteTextViews = Utils.listOf(new AutoCompleteTextView[]{Utils.findRequiredViewAsType(source, R.id.autoCompleteTextViewCountry, "field 'autoCompleteTextViews'", AutoCompleteTextView.class),
        Utils.findRequiredViewAsType(source, R.id.autoCompleteTextViewCity, "field 'autoCompleteTextViews'", AutoCompleteTextView.class),
        Utils.findRequiredViewAsType(source, R.id.autoCompleteTextViewRegion, "field 'autoCompleteTextViews'", AutoCompleteTextView.class),
        Utils.findRequiredViewAsType(source, R.id.autoCompleteTextViewStreet, "field 'autoCompleteTextViews'", AutoCompleteTextView.class),
        Utils.findRequiredViewAsType(source, R.id.autoCompleteTextViewIndex, "field 'autoCompleteTextViews'", AutoCompleteTextView.class)});
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the binding's reference, so the activity's fields
    // can still be reset below.
    AddressEditActivity target = this.target;
    // A second call finds target already null and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means even a partly finished unbind leaves the binding marked
    // as released.
    this.target = null;

    // Nulling every field stops the activity from holding the views after unbind. Any later read
    // of these fields on the activity sees null.
    target.toolbar = null;
    target.viewFlipper = null;
    target.scrollView = null;
    target.textInputLayoutFirstName = null;
    target.editTextFirstName = null;
    target.textInputLayoutLastName = null;
    target.editTextLastName = null;
    target.textInputLayoutFathersName = null;
    target.editTextFathersName = null;
    target.textInputLayoutEmail = null;
    target.editTextEmail = null;
    target.progressBarCountry = null;
    target.progressBarRegion = null;
    target.progressBarCity = null;
    target.progressBarAddress = null;
    target.progressBarIndex = null;
    target.textInputLayoutPhoneNumber = null;
    target.editTextPhoneNumber = null;
    target.editTextEditAddressHouse = null;
    target.editTextEditAddressHousing = null;
    target.editTextEditAddressStructure = null;
    target.editTextEditAddressFlat = null;
    target.layoutCountry = null;
    target.layoutCity = null;
    target.layoutRegion = null;
    target.layoutStreet = null;
    target.textViewCountryCode = null;
    target.viewCountry = null;
    target.buttonSave = null;
    target.textInputLayouts = null;
    target.autoCompleteTextViews = null;
  }
}
