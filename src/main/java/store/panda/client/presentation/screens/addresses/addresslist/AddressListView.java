/*
 * Lists the operations a presenter can call on the address-list screen. They switch between data,
 * progress and error states, fill or update the address list, and show or hide the floating button
 * and a progress dialog. Others open the detail or create screens and finish with a result.
 */
package store.panda.client.presentation.screens.addresses.addresslist;

import java.util.List;

import store.panda.client.data.model.Address;
import store.panda.client.presentation.base.MvpView;

public interface AddressListView extends MvpView {

    void showDataScreen();

    void showProgressScreen();

    void hideFab();

    void finishSelectionMode();

    void showErrorScreen();

    void setData(List<Address> addresses);

    void setDataNoNotify(List<Address> addresses);

    void changeAddress(int position, Address address);

    void addAddress(Address address);

    void showFab();

    void hideProgressDialog();

    void showProgressDialog();

    void startAddressDetailActivity(Address address);

    void startAddressCreateScreen(boolean isMainAddress);

    void showTextError(String error);

    void setResultAndFinish();

    void onBackClick();
}
