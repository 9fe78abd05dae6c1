/*
 * Looks up the toolbar and each address row in the inflated layout by id and stores them in the
 * activity's fields, and unbind clears every one of those fields again. ButterKnife.bind in the
 * activity's onCreate is what creates this object, so every lookup is done before onCreate sets
 * the row titles. Each id is looked up with findRequiredViewAsType, which throws when the view is
 * missing or of another type, and its message names the field it was looking for. A field added to
 * the activity for a new row therefore needs a matching line both in the constructor and in
 * unbind.
 */
package store.panda.client.presentation.screens.addresses.addressdetail;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class AddressDetailActivity_ViewBinding implements Unbinder {
    private AddressDetailActivity target;

    /**
     * The ids on the left are the ones in activity_detail_address; renaming one there breaks the
     * matching lookup here at startup.
     */
    public AddressDetailActivity_ViewBinding(AddressDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.addressPropertyViewFirstName = Utils.findRequiredViewAsType(source, R.id.propertyViewFirstName, "field 'addressPropertyViewFirstName'", AddressPropertyView.class);
        target.addressPropertyViewLastName = Utils.findRequiredViewAsType(source, R.id.propertyViewLastName, "field 'addressPropertyViewLastName'", AddressPropertyView.class);
        target.addressPropertyViewFathersName = Utils.findRequiredViewAsType(source, R.id.propertyViewFathersName, "field 'addressPropertyViewFathersName'", AddressPropertyView.class);
        target.addressPropertyViewEmail = Utils.findRequiredViewAsType(source, R.id.propertyViewEmail, "field 'addressPropertyViewEmail'", AddressPropertyView.class);
        target.addressPropertyViewCountry = Utils.findRequiredViewAsType(source, R.id.propertyViewCountry, "field 'addressPropertyViewCountry'", AddressPropertyView.class);
        target.addressPropertyViewRegion = Utils.findRequiredViewAsType(source, R.id.propertyViewRegion, "field 'addressPropertyViewRegion'", AddressPropertyView.class);
        target.addressPropertyViewCity = Utils.findRequiredViewAsType(source, R.id.propertyViewCity, "field 'addressPropertyViewCity'", AddressPropertyView.class);
        target.addressPropertyViewStreet = Utils.findRequiredViewAsType(source, R.id.propertyViewStreet, "field 'addressPropertyViewStreet'", AddressPropertyView.class);
        target.addressPropertyViewIndex = Utils.findRequiredViewAsType(source, R.id.propertyViewIndex, "field 'addressPropertyViewIndex'", AddressPropertyView.class);
        target.addressPropertyViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.propertyViewPhoneNumber, "field 'addressPropertyViewPhoneNumber'", AddressPropertyView.class);
        target.propertyViewHouse = Utils.findRequiredViewAsType(source, R.id.propertyViewHouse, "field 'propertyViewHouse'", AddressPropertyView.class);
        target.propertyViewHousing = Utils.findRequiredViewAsType(source, R.id.propertyViewHousing, "field 'propertyViewHousing'", AddressPropertyView.class);
        target.propertyViewStructure = Utils.findRequiredViewAsType(source, R.id.propertyViewStructure, "field 'propertyViewStructure'", AddressPropertyView.class);
        target.propertyViewFlat = Utils.findRequiredViewAsType(source, R.id.propertyViewFlat, "field 'propertyViewFlat'", AddressPropertyView.class);
    }

    @Override
    public void unbind() {
        AddressDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target was set to null by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.toolbar = null;
        target.addressPropertyViewFirstName = null;
        target.addressPropertyViewLastName = null;
        target.addressPropertyViewFathersName = null;
        target.addressPropertyViewEmail = null;
        target.addressPropertyViewCountry = null;
        target.addressPropertyViewRegion = null;
        target.addressPropertyViewCity = null;
        target.addressPropertyViewStreet = null;
        target.addressPropertyViewIndex = null;
        target.addressPropertyViewPhoneNumber = null;
        target.propertyViewHouse = null;
        target.propertyViewHousing = null;
        target.propertyViewStructure = null;
        target.propertyViewFlat = null;
    }
}
