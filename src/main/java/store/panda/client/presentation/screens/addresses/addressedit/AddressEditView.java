/*
 * Lists what the address edit screen must offer its presenter. It covers the loading and data
 * states, a progress indicator and suggestion list for each address part, per-field error display,
 * scroll-to targets for the first invalid field, dialogs and navigation. Phone-check behavior
 * comes from the inherited PhoneCheckView. The presenter pairs each show call with its hide or
 * clear counterpart.
 */
package store.panda.client.presentation.screens.addresses.addressedit;

import java.util.List;

import store.panda.client.data.model.Address;
import store.panda.client.data.remote.body.AddressBody;
import store.panda.client.presentation.base.MvpView;
import store.panda.client.presentation.base.PhoneCheckView;

public interface AddressEditView extends MvpView, PhoneCheckView {

    void hideKeyboard();

    void inflateUnauthorizedMenu();

    void showLoadingScreen();

    void showDataScreen();

    void showCountryProgress();

    /**
     * Counterpart of showCountryProgress; the presenter calls it from hideAllProgress and when
     * resetting country suggestions.
     */
    void hideCounrtyProgress();

    void showRegionProgress();

    void hideRegionProgress();

    void showCityProgress();

    void hideCityProgress();

    /**
     * Used for street lookups and paired with hideStreetProgress.
     */
    void showAddressProgress();

    void hideStreetProgress();

    void clearCountrySuggestions();

    void clearRegionSuggestions();

    void clearCitySuggestions();

    void clearStreetSuggestions();

    void setCountrySuggestions(List<Address> addressSuggestions);

    void setRegionSuggestions(List<Address> addressSuggestions);

    void showSelectedCountry(String country);

    void clearCodeDependsFields();

    void showFirstNameEmptyError();

    void showCountryEmptyError();

    void showRegionEmptyError();

    void showCityEmptyError();

    void showStreetEmptyError();

    void hideEmailError();

    void setCitySuggestions(List<Address> addressSuggestions);

    void showPhoneAlreadyExistsDialog(AddressBody addressBody);

    void showProgressDialog();

    void hideProgressDialog();

    void showTextError(String textError);

    void setAddressToInterface(Address address);

    void setAddressSuggestions(List<Address> value);

    void scrollToFirstName();

    void setResultAndFinish(Address address);

    void scrollToSecondName();

    void showEmailAlreadyExistsDialog(AddressBody addressBody);

    void showEmailEmptyError();

    void showEmailInvalidError();

    void scrollToEmail();

    void scrollToCountry();

    void scrollToRegion();

    void scrollToCity();

    void scrollToStreet();

    void scrollToPhoneNumber();

    void startLoginScreen(AddressBody addressBody);

    void startOrderingActivity();

    void startLoginOnlyEmailScreen(AddressBody addressBody);

    void returnBack();

    void onBackClick();

    void setCloseIcon();

    void setArrowBackIcon();

    /**
     * Receives the numeric calling code and the title of the country matched to the user's
     * profile.
     */
    void setCodeAndCountry(int callingCode, String country);

    void hideCountryError();

    void hideRegionError();

    void hideCityError();

    void hidePhoneNumberError();

    void showPhoneNumberEmptyError();

    /**
     * Opens the index suggestion list; the presenter calls it only when the index query is empty.
     */
    void showIndexSuggestions();

    void showIndexEmptyError();

    void hideStreetError();

    void setIndexSuggestions(List<Address> value);

    void clearIndexSuggestions();

    void showIndexProgress();

    void hideIndexProgress();

    void hideIndexError();

    void hideFirstNameError();

    void showLastNameEmptyError();

    /**
     * The presenter sets this to false before showIndexSuggestions and back to true right after.
     */
    void setNeedHandleTextChanged(boolean isNeedHandleTextChanged);

    void hideLastNameError();

    void hideEmailField();
}
