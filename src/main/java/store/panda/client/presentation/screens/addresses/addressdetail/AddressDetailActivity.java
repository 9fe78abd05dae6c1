/*
 * Shows one address as a list of labelled rows and lets the user open an editor for it, handing
 * any edited address back to the screen that started this one. onCreate injects the presenter,
 * binds the views, attaches itself as the presenter's view, reads the address from the start
 * intent and has the presenter push it into the rows. The edit menu item goes through the
 * presenter to start the editor for a result, and an address that comes back is shown and kept in
 * changedAddress. Leaving, by the toolbar arrow or the system back key, asks the presenter to
 * return changedAddress if there is one, or else to close with no result.
 */
package store.panda.client.presentation.screens.addresses.addressdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.data.model.Address;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.addresses.addressedit.AddressEditActivity;
import store.panda.client.presentation.util.PhoneUtils;
import store.panda.client.presentation.util.UiUtils;

public class AddressDetailActivity extends BaseDaggerActivity implements AddressDetailView {
    /**
     * The same key carries the address into this screen, into the editor, back from the editor and
     * out to the caller.
     */
    public static final String EXTRA_ADDRESS = "ru.handh.jin.EXTRA.address";
    /**
     * Matches the editor's result in onActivityResult to the request made in
     * startEditAddressActivity.
     */
    public static final int REQ_EDIT_ADDRESS = 111;
    AddressDetailPresenter addressDetailPresenter;
    Toolbar toolbar;
    AddressPropertyView addressPropertyViewFirstName;
    AddressPropertyView addressPropertyViewLastName;
    AddressPropertyView addressPropertyViewFathersName;
    AddressPropertyView addressPropertyViewEmail;
    AddressPropertyView addressPropertyViewCountry;
    AddressPropertyView addressPropertyViewRegion;
    AddressPropertyView addressPropertyViewCity;
    AddressPropertyView addressPropertyViewStreet;
    AddressPropertyView addressPropertyViewIndex;
    AddressPropertyView addressPropertyViewPhoneNumber;
    AddressPropertyView propertyViewHouse;
    AddressPropertyView propertyViewHousing;
    AddressPropertyView propertyViewStructure;
    AddressPropertyView propertyViewFlat;
    /**
     * Stays null until an edit comes back, and whether it is null decides if leaving returns a
     * result.
     */
    Address changedAddress;
    /**
     * The address the editor is opened with; it starts as the intent extra and is replaced by each
     * edited address.
     */
    Address address;

    /**
     * onCreate reads the address back under the same key, so callers should build the intent here
     * rather than by hand.
     */
    public static Intent getStartIntent(Context context, Address address) {
        Intent intent = new Intent(context, AddressDetailActivity.class);
        intent.putExtra(EXTRA_ADDRESS, address);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the editor that carries extras is used; a cancelled edit leaves
        // the shown address and changedAddress as they were.
        if (requestCode == REQ_EDIT_ADDRESS && resultCode == RESULT_OK && data.getExtras() != null) {
            if (data.getExtras().containsKey(EXTRA_ADDRESS)) {
                addressDetailPresenter.showEditedAddress(data.getParcelableExtra(EXTRA_ADDRESS));
            }
        }

    }

    @Override
    public void onBackClick() {
        // Calls the superclass rather than this.onBackPressed, which is overridden below to go to
        // the presenter; calling the override would send control back into saveAndFinish and loop.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // System back goes through the presenter so an edited address is returned instead of the
        // screen just closing.
        addressDetailPresenter.saveAndFinish(changedAddress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first because it is what sets addressDetailPresenter, which
        // attachView below uses.
        activityComponent().inject(this);

        setContentView(R.layout.activity_detail_address);
        // Fills toolbar and every row field from the layout; each setPropertyTitle call below
        // depends on it.
        ButterKnife.bind(this);

        // Attaching before showAddress is needed, since each presenter method begins with
        // checkAttached.
        addressDetailPresenter.attachView(this);

        address = getIntent().getParcelableExtra(EXTRA_ADDRESS);

        UiUtils.setBackNavigation(toolbar);
        toolbar.inflateMenu(R.menu.menu_change_blue);
        toolbar.getMenu().findItem(R.id.action_change).setTitle(R.string.address_top_navigation_bar_edit_title);

        toolbar.setTitle(R.string.address_description_street);

        addressPropertyViewFirstName.setPropertyTitle(getString(R.string.address_contacts_first_name));
        addressPropertyViewLastName.setPropertyTitle(getString(R.string.address_contacts_last_name));
        addressPropertyViewFathersName.setPropertyTitle(getString(R.string.address_contacts_fathers_name));
        addressPropertyViewEmail.setPropertyTitle(getString(R.string.address_contacts_email));

        addressPropertyViewCountry.setPropertyTitle(getString(R.string.address_description_country));
        addressPropertyViewRegion.setPropertyTitle(getString(R.string.address_description_region));
        addressPropertyViewCity.setPropertyTitle(getString(R.string.address_description_city));
        addressPropertyViewStreet.setPropertyTitle(getString(R.string.address_edit_street));
        addressPropertyViewIndex.setPropertyTitle(getString(R.string.address_description_index));

        addressPropertyViewPhoneNumber.setPropertyTitle(getString(R.string.address_contacts_phone));

        propertyViewHouse.setPropertyTitle(getString(R.string.address_description_house_number));
        propertyViewHousing.setPropertyTitle(getString(R.string.address_description_housing));
        propertyViewStructure.setPropertyTitle(getString(R.string.address_description_structure));
        propertyViewFlat.setPropertyTitle(getString(R.string.address_description_flat));

        // Rows whose value is null or empty hide themselves, so only the filled-in parts of the
        // address are shown.
        addressDetailPresenter.showAddress(address);

        // The toolbar arrow acts exactly like the system back key.
        toolbar.setNavigationOnClickListener((view) -> addressDetailPresenter.saveAndFinish(changedAddress));
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_change:
                    addressDetailPresenter.onEditClick();
                    return true;
            }

            // Any other menu item is reported as not handled.
            return false;
        });

    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity is torn down so it holds no view past this
        // point.
        addressDetailPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setAddressToInterface(Address address) {

        // A null address leaves every row as it was, with titles set and values untouched.
        if (address == null) {
            return;
        }

        addressPropertyViewFirstName.setProperty(address.getFirstName());
        addressPropertyViewLastName.setProperty(address.getLastName());
        addressPropertyViewFathersName.setProperty(address.getFathersName());
        addressPropertyViewEmail.setProperty(address.getEmail());

        addressPropertyViewCountry.setProperty(address.getCountry());
        addressPropertyViewRegion.setProperty(address.getRegion());
        addressPropertyViewCity.setProperty(address.getCity());
        addressPropertyViewStreet.setProperty(address.getStreet());
        addressPropertyViewIndex.setProperty(address.getIndex());

        // The phone is formatted for display before it reaches the row; the stored Address keeps
        // its own value.
        addressPropertyViewPhoneNumber.setProperty(PhoneUtils.formatPhoneNumber(address.getPhone()));

        propertyViewHouse.setProperty(address.getHouseNumber());
        propertyViewHousing.setProperty(address.getHousing());
        propertyViewStructure.setProperty(address.getStructure());
        propertyViewFlat.setProperty(address.getFlat());

    }

    @Override
    public void setChangedAddress(Address address) {
        changedAddress = address;
        // Updating address as well means a second edit starts from the last edited values, not
        // from the original extra.
        this.address = address;
    }

    @Override
    public void setResultAndFinish(Address address) {
        Intent data = new Intent();
        // The caller receives the address under EXTRA_ADDRESS together with RESULT_OK.
        data.putExtra(EXTRA_ADDRESS, address);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void startEditAddressActivity() {
        // Opens the editor with the current address; its answer arrives in onActivityResult under
        // REQ_EDIT_ADDRESS.
        startActivityForResult(AddressEditActivity.getStartIntent(this, address), REQ_EDIT_ADDRESS);
    }
}
