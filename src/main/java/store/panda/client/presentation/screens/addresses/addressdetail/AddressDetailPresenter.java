/*
 * Holds the screen's decisions and passes them to the view; every method calls checkAttached
 * first, so attachView has to run before any of them. saveAndFinish is the only branch.
 */
package store.panda.client.presentation.screens.addresses.addressdetail;

import store.panda.client.data.model.Address;
import store.panda.client.presentation.base.BasePresenter;

public class AddressDetailPresenter extends BasePresenter<AddressDetailView> {

    @Override
    protected void onDetach() {

    }

    public void showAddress(Address address) {
        checkAttached();
        getView().setAddressToInterface(address);
    }

    public void showEditedAddress(Address address) {
        checkAttached();
        getView().setAddressToInterface(address);
        getView().setChangedAddress(address);
    }

    public void saveAndFinish(Address address) {
        checkAttached();

        // With an edited address the caller gets it as a result; with null the screen simply
        // closes.
        if (address != null) {
            getView().setResultAndFinish(address);
        } else {
            getView().onBackClick();
        }
    }

    public void onEditClick() {
        checkAttached();

        getView().startEditAddressActivity();
    }


}
