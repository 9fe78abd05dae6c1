/*
 * Calls the presenter makes on the screen; AddressDetailActivity implements all of them and wires
 * each to its rows and intents.
 */
package store.panda.client.presentation.screens.addresses.addressdetail;

import store.panda.client.data.model.Address;
import store.panda.client.presentation.base.MvpView;

public interface AddressDetailView extends MvpView {

    void setAddressToInterface(Address address);

    void setResultAndFinish(Address address);

    void setChangedAddress(Address address);

    void startEditAddressActivity();

    void onBackClick();
}
