/*
 * Runs the address edit screen. It loads the user's profile and matching country to fill the
 * calling code and phone, fetches address suggestions for one field type at a time as the user
 * types, validates the form and submits it. Each asynchronous flow has its own Subscription field
 * (data, save, suggestions). A flow's old subscription is cancelled before a new one starts, and
 * onDetach cancels all three. Work runs on io or computation schedulers, and results come back on
 * the Android main thread before they reach the view. The plain strings "country", "region",
 * "city", "street" and "index" select the branch in loadSuggestions, validateField and
 * resetSuggestions, and an unknown string matches no case.
 */
package store.panda.client.presentation.screens.addresses.addressedit;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import store.panda.client.data.model.Address;
import store.panda.client.data.model.ApiResponse;
import store.panda.client.data.model.Country;
import store.panda.client.data.model.UserProfile;
import store.panda.client.data.remote.body.AddressBody;
import store.panda.client.repository.AddressRequests;
import store.panda.client.repository.AuthInteractor;
import store.panda.client.repository.CountryRepository;
import store.panda.client.repository.UserProfileRepository;
import store.panda.client.verification.VerificationPresenter;
import store.panda.client.presentation.base.BasePhoneCheckPresenter;
import store.panda.client.presentation.util.ApiErrorParser;
import store.panda.client.presentation.util.PhoneUtils;
import store.panda.client.presentation.util.SubscriptionUtils;
import store.panda.client.presentation.util.UiUtils;

public class AddressEditPresenter extends BasePhoneCheckPresenter<AddressEditView> {

    /**
     * The injected repositories are kept for the presenter's lifetime. Login state from
     * authorizationRepository decides the menu, whether email validity counts when saving, and
     * which conflict dialogs appear on a failed save.
     */
    private final UserProfileRepository profileRepository;
    private final CountryRepository countryRepository;
    private final AuthInteractor authorizationRepository;
    private final AddressRequests addressRepository;

    /**
     * At most one live subscription of each kind: every assignment below is preceded by
     * unsubscribeIfActive on the same field.
     */
    private Subscription dataSubscription;
    private Subscription saveSubscription;
    private Subscription suggestionsSubscription;

    public AddressEditPresenter(VerificationPresenter verificationPresenter,
                                UserProfileRepository profileRepository,
                                CountryRepository countryRepository,
                                AuthInteractor authorizationRepository,
                                AddressRequests addressRepository) {
        super(verificationPresenter);
        this.profileRepository = profileRepository;
        this.countryRepository = countryRepository;
        this.authorizationRepository = authorizationRepository;
        this.addressRepository = addressRepository;
    }

    @Override
    protected void onDetach() {
        // Cancels all pending work so that no callback arrives after the view is detached.
        SubscriptionUtils.unsubscribeIfActive(suggestionsSubscription);
        SubscriptionUtils.unsubscribeIfActive(saveSubscription);
        SubscriptionUtils.unsubscribeIfActive(dataSubscription);
    }

    /**
     * Logged-out users get the unauthorized menu and a close icon. Logged-in users get a back
     * arrow and have the email field hidden, which matches validateFields ignoring the email
     * result when logged in.
     */
    public void setupMenuForAuth() {
        if (!authorizationRepository.isLoggedIn()) {
            getView().inflateUnauthorizedMenu();
            getView().setCloseIcon();
        } else {
            getView().hideEmailField();
            getView().setArrowBackIcon();
        }
    }

    public void handleBackClick() {
        checkAttached();
        getView().onBackClick();
    }

    public void onLoginClick() {
        checkAttached();
        getView().startLoginScreen(null);
    }

    public void onCancel() {
        checkAttached();
        getView().returnBack();
    }

    public void onAddressSelected(Address address) {
        checkAttached();
        // A null selection is ignored, so the form keeps its current values.
        if (address != null) {
            getView().setAddressToInterface(address);
        }
    }

    public void onEmailChanged(String email, boolean isFullFilling) {
        checkAttached();

        email = email.toLowerCase(Locale.getDefault());

        validateEmail(email, isFullFilling);
    }

    public void onFirstNameChanged(String firstName, boolean isFullFilling) {
        checkAttached();

        validateFirstName(firstName, isFullFilling);
    }

    public void loadData(boolean hasInternet, int deliveryType) {
        checkAttached();

        // Profile data loads only for delivery type 0; any other value returns before the loading
        // screen is shown.
        if (deliveryType != 0) {
            return;
        }

        getView().showLoadingScreen();

        // Cancels any earlier load so that two results cannot both reach the view.
        SubscriptionUtils.unsubscribeIfActive(dataSubscription);

        // zip waits for both the profile and the country list, then pairs the profile with the
        // country that findCountryForUser picks from that list.
        dataSubscription = Observable.zip(
                profileRepository.loadUserWithLocale(),
                countryRepository.loadCountries(),
                (p, c) -> new android.support.v4.util.Pair<>(p, countryRepository.findCountryForUser(p, c)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<android.support.v4.util.Pair<UserProfile, Country>>() {

                    @Override
                    public void onError(Throwable e) {
                        // On failure the data screen still replaces the loading screen, so the
                        // form stays usable with empty fields instead of staying in the loading
                        // state.
                        timber.log.Timber.e(e);
                        getView().showDataScreen();
                    }

                    @Override
                    public void onNext(android.support.v4.util.Pair<UserProfile, Country> pair) {
                        checkAttached();
                        getView().showDataScreen();
                        UserProfile userProfile = pair.first;
                        Country country = pair.second;
                        getView().setCodeAndCountry(country.getCallingCode(), country.getTitle());
                        // The phone is written only when the profile has a non-empty one, so a
                        // blank profile value does not overwrite what the user typed.
                        if (!TextUtils.isEmpty(userProfile.getPhone())) {
                            getView().setPhone(userProfile.getPhone());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    public void onPhoneChanged(String phoneNumber, String countryName, boolean isFullFilling) {
        checkAttached();

        phoneNumber = phoneNumber.toLowerCase(Locale.getDefault());

        validatePhone(phoneNumber, countryName, isFullFilling);
    }

    public void onCountrySelected(String country) {
        getView().showSelectedCountry(country);
        getView().clearCodeDependsFields();
    }

    public void onLoginRequested(AddressBody addressBody) {
        checkAttached();
        getView().startLoginScreen(addressBody);
    }

    /**
     * Code-dependent fields are cleared before the new code is applied. The country is shown only
     * when the passed phone is empty, and phone must not be null because isEmpty is called on it.
     */
    public void onCallingCodeSelected(String callingCode, String phone, String country) {
        getView().clearCodeDependsFields();
        selectCountryCode(callingCode);
        if (phone.isEmpty()) {
            getView().showSelectedCountry(country);
        }
    }

    public void onLastNameChanged(String SecondName, boolean isFullFilling) {
        checkAttached();

        validateLastName(SecondName, isFullFilling);
    }


    /**
     * Every call first hides all progress, clears all five suggestion lists and cancels the
     * previous request, so only the latest query can fill a list. Types other than index need at
     * least three characters: "Mo" stops after clearing, "Mos" goes on. Index suggestions load
     * even for an empty query.
     */
    public void loadSuggestions(Context context, String query, String suggestionType, String countryName, String cityName, String regionName, String streetName, String houseName, String longitude, String latitude, String index) {
        checkAttached();

        hideAllProgress();
        clearAllSuggestions();

        SubscriptionUtils.unsubscribeIfActive(suggestionsSubscription);

        // index suggestions are loaded even for short queries
        switch (suggestionType) {
            case "index":
                break;
            default:
                if (query.length() < 3) {
                    return;
                }

        }

        String fullParam = null;

        // Builds the lookup string from the parts above the field plus the field itself. For a
        // city with country "Russia", empty region and city "Mos", the result is "Russia, Mos".
        // Index instead formats a whole Address, including house, index and coordinates, through
        // UiUtils.formatAddress. An unknown type leaves the string null.
        switch (suggestionType) {
            case "country":
                fullParam = joinAddressParts(countryName);
                break;

            case "region":
                fullParam = joinAddressParts(countryName, regionName);
                break;

            case "city":
                fullParam = joinAddressParts(countryName, regionName, cityName);
                // City and street show their progress at once, and again when the timer fires.
                getView().showCityProgress();
                break;

            case "street":
                fullParam = joinAddressParts(countryName, regionName, cityName, streetName);
                getView().showAddressProgress();
                break;
            case "index":
                fullParam = UiUtils.formatAddress(context, new Address(null, null, null, null, null, null, countryName, regionName, cityName, streetName, index, houseName, longitude, latitude, null));
                break;
        }
        // Copied into an effectively final local so the flatMap lambda can capture it.
        String address = fullParam;

        // The 5 ms timer fires once. Its tick shows the type's progress on the main thread, then
        // flatMap calls getAddressesByCoords on io, and the list comes back on the main thread.
        // Unsubscribing in a later call drops the whole chain, including a tick that has not yet
        // fired.
        suggestionsSubscription = Observable.timer(5L, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.schedulers.Schedulers.computation())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(l -> {
                    switch (suggestionType) {
                        case "country":
                            getView().showCountryProgress();
                            break;
                        case "region":
                            getView().showRegionProgress();
                            break;
                        case "city":
                            getView().showCityProgress();
                            break;
                        case "street":
                            getView().showAddressProgress();
                            break;
                        case "index":
                            getView().showIndexProgress();
                            break;
                    }
                })
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(l -> {
                    return addressRepository.getAddressesByCoords(address, suggestionType);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Address>>() {

                    @Override
                    public void onError(Throwable e) {
                        // On error the failure is only logged and progress hidden; the lists stay
                        // cleared from the start of the call.
                        timber.log.Timber.e(e);
                        checkAttached();
                        hideAllProgress();
                    }

                    @Override
                    public void onNext(List<Address> addresses) {
                        checkAttached();
                        hideAllProgress();
                        switch (suggestionType) {
                            case "country":
                                getView().setCountrySuggestions(addresses);
                                break;

                            case "region":
                                getView().setRegionSuggestions(addresses);
                                break;

                            case "city":
                                getView().setCitySuggestions(addresses);
                                break;

                            case "street":
                                getView().setAddressSuggestions(addresses);
                                break;

                            case "index":
                                // Index suggestions without an index are removed from the returned
                                // list in place. The i-- makes the loop re-check the element that
                                // moved into slot i: for indexes ["A", "", ""], removal happens at
                                // slot 1 twice, leaving ["A"].
                                for (int i = 0; i < addresses.size(); i++) {
                                    if (TextUtils.isEmpty(addresses.get(i).getIndex())) {
                                        addresses.remove(i);
                                        i--;
                                    }
                                }
                                getView().setIndexSuggestions(addresses);
                                // For an empty query the index list is opened directly.
                                // Text-change handling in the view is switched off while the list
                                // is shown and switched back on afterwards.
                                if(TextUtils.isEmpty(query)) {
                                    getView().setNeedHandleTextChanged(false);
                                    getView().showIndexSuggestions();
                                    getView().setNeedHandleTextChanged(true);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Joins the non-empty parts with ", ", skipping null and empty entries. ("Russia", null, "",
     * "Moscow") gives "Russia, Moscow", and all-empty input gives "".
     */
    private String joinAddressParts(String... addressParts) {
        StringBuilder addressFull = new StringBuilder();
        for (int i = 0; i < addressParts.length; i++) {
            String addressPart = addressParts[i];
            if (TextUtils.isEmpty(addressPart)) {
                continue;
            }
            if (addressFull.length() != 0) {
                addressFull.append(", ");
            }
            addressFull.append(addressPart);
        }
        return addressFull.toString();
    }
    /**
     * Dispatches to the address-part validator for the named field; names, email and phone are not
     * handled here, and an unknown field does nothing.
     */
    public void validateField(String value, String field, boolean isFullFilling) {
        switch (field) {
            case "country":
                validateCountry(value, isFullFilling);
                break;

            case "region":
                validateRegion(value, isFullFilling);
                break;
            case "city":
                validateCity(value, isFullFilling);
                break;
            case "street":
                validateStreet(value, isFullFilling);
                break;
            case "index":
                validateIndex(value, isFullFilling);
                break;
        }
    }

    /**
     * Clears all five lists regardless of which field the user is editing.
     */
    private void clearAllSuggestions() {
        checkAttached();

        getView().clearCountrySuggestions();
        getView().clearRegionSuggestions();
        getView().clearCitySuggestions();
        getView().clearStreetSuggestions();
        getView().clearIndexSuggestions();
    }

    /**
     * Hides all five progress indicators, so any type's spinner is reset before a new lookup.
     */
    private void hideAllProgress() {
        checkAttached();

        getView().hideCounrtyProgress();
        getView().hideRegionProgress();
        getView().hideCityProgress();
        getView().hideStreetProgress();
        getView().hideIndexProgress();
    }

    /**
     * The keyboard is hidden and every field validated first. On any failure the method returns
     * with the errors shown and no request sent. The phone is normalized only after validation, so
     * the raw input is what gets checked. goNext matters only in the updateAddress branch.
     */
    public void saveAddress(String name, String secondName, String email, String country, String region,
                            String city, String street, String house, String apartment, String block, String entrance, String floor, String index, String phoneNumber, String addressId, boolean goNext) {
        checkAttached();

        getView().hideKeyboard();

        if (!validateFields(name, secondName, email, country, region, city, street, index, phoneNumber)) {
            return;
        }

        phoneNumber = PhoneUtils.normalizePhone(phoneNumber);

        SubscriptionUtils.unsubscribeIfActive(saveSubscription);

        getView().showProgressDialog();

        if (!TextUtils.isEmpty(addressId)) {
            // A non-empty addressId sends the body through addAddress; success finishes the screen
            // with the returned Address, and any error shows the parsed message.
            saveSubscription = addressRepository.addAddress(new AddressBody(addressId, name, secondName, email, country, phoneNumber, region, city, street, house, index, apartment, block, entrance, floor))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Address>() {

                        @Override
                        public void onError(Throwable throwable) {
                            checkAttached();
                            getView().hideProgressDialog();
                            getView().showTextError(ApiErrorParser.parseError(throwable).getError());
                        }

                        @Override
                        public void onNext(Address address) {
                            checkAttached();
                            getView().hideProgressDialog();
                            getView().setResultAndFinish(address);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        } else {
            // The body is kept in a local so that the conflict dialogs can receive the same data
            // the user entered.
            AddressBody addressBody = new AddressBody(addressId, name, secondName, email, country, phoneNumber, region, city, street, house, index, apartment, block, entrance, floor);
            saveSubscription = addressRepository.updateAddress(addressBody)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Address>() {

                        @Override
                        public void onError(Throwable throwable) {
                            checkAttached();
                            getView().hideProgressDialog();
                            ApiResponse errorResponse = ApiErrorParser.parseError(throwable);
                            // For logged-out users, code 101 opens the phone-exists dialog and
                            // code 100 opens the email-exists dialog. Logged-in users, and any
                            // other code, get the parsed error text.
                            if (errorResponse.getCode() == 101 && !authorizationRepository.isLoggedIn()) {
                                getView().showPhoneAlreadyExistsDialog(addressBody);
                            } else if(errorResponse.getCode() == 100 && !authorizationRepository.isLoggedIn()){
                                getView().showEmailAlreadyExistsDialog(addressBody);
                            } else {
                                getView().showTextError(errorResponse.getError());
                            }
                        }

                        @Override
                        public void onNext(Address address) {
                            checkAttached();
                            getView().hideProgressDialog();
                            // With goNext the screen finishes with the saved address; otherwise
                            // the ordering screen is started.
                            if (goNext) {
                                getView().setResultAndFinish(address);
                            } else {
                                getView().startOrderingActivity();
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }
    }



    /**
     * Cancels the pending suggestion request and clears every list. It then clears the named
     * type's list again and hides only that type's progress, so other types' progress indicators
     * are left as they were.
     */
    public void resetSuggestions(String suggestionModelName) {
        checkAttached();

        SubscriptionUtils.unsubscribeIfActive(suggestionsSubscription);

        clearAllSuggestions();
        switch (suggestionModelName) {
            case "country":
                getView().clearCountrySuggestions();
                getView().hideCounrtyProgress();
                break;
            case "region":
                getView().clearRegionSuggestions();
                getView().hideRegionProgress();
                break;
            case "city":
                getView().clearCitySuggestions();
                getView().hideCityProgress();
                break;
            case "street":
                getView().clearStreetSuggestions();
                getView().hideStreetProgress();
                break;
            case "index":
                getView().clearIndexSuggestions();
                getView().hideIndexProgress();
                break;
        }

    }

    /**
     * The phone is checked only for emptiness; with isFullFilling it is cleared and reported
     * valid.
     */
    private boolean validatePhone(String phoneNumber, String counryCode, boolean isFullFilling) {
        if (isFullFilling) {
            getView().hidePhoneNumberError();
            return true;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            getView().showPhoneNumberEmptyError();
            return false;
        } else {
            getView().hidePhoneNumberError();
            return true;
        }
    }

    /**
     * Empty input gives the empty error. Otherwise PhoneUtils.isValidEmail decides between the
     * invalid-format error and a valid result.
     */
    private boolean validateEmail(String email, boolean isFullFilling) {
        if (isFullFilling) {
            getView().hideEmailError();
            return true;
        }
        if (TextUtils.isEmpty(email)) {
            getView().showEmailEmptyError();
            return false;
        } else if (!PhoneUtils.isValidEmail(email)) {
            getView().showEmailInvalidError();
            return false;
        } else {
            getView().hideEmailError();
            return true;
        }
    }


    public void onEmailLoginRequested(AddressBody addressBody) {
        checkAttached();
        getView().startLoginOnlyEmailScreen(addressBody);
    }

    /**
     * Every validator runs, with no short-circuit, so all field errors appear at once. Only the
     * first invalid field in the order first name, last name, email, country, region, city,
     * street, phone gets a scroll; scrollRequired blocks the later scrolls.
     */
    private boolean validateFields(String firstName, String secondName, String email, String country, String region, String city, String street, String index, String phoneNumber) {
        boolean scrollRequired = false;

        boolean validFirstName = validateFirstName(firstName, false);
        if (!validFirstName) {
            scrollRequired = true;
            getView().scrollToFirstName();
        }

        boolean validSecondName = validateLastName(secondName, false);
        if (!validSecondName && !scrollRequired) {
            scrollRequired = true;
            getView().scrollToSecondName();
        }

        boolean valid = validateEmail(email, false);
        if (!valid && !scrollRequired) {
            scrollRequired = true;
            getView().scrollToEmail();
        }

        boolean validCountry = validateCountry(country, false);
        if (!validCountry && !scrollRequired) {
            scrollRequired = true;
            getView().scrollToCountry();
        }

        boolean validRegion = validateRegion(region, false);
        if (!validRegion && !scrollRequired) {
            scrollRequired = true;
            getView().scrollToRegion();
        }

        boolean validCity = validateCity(city, false);
        if (!validCity && !scrollRequired) {
            scrollRequired = true;
            getView().scrollToCity();
        }

        boolean validStreet = validateStreet(street, false);
        if (!validStreet && !scrollRequired) {
            scrollRequired = true;
            getView().scrollToStreet();
        }

        // An invalid index still fails the save and shows its error, but it has no scroll target.
        boolean validIndex = validateIndex(index, false);

        boolean validPhoneNumber = validatePhone(phoneNumber, country, false);
        if (!validPhoneNumber && !scrollRequired) {
            scrollRequired = true;
            getView().scrollToPhoneNumber();
        }


        // The email result is ignored when logged in, so a logged-in user with an empty email can
        // still save.
        return validFirstName && validSecondName && (valid || authorizationRepository.isLoggedIn()) && validCountry && validRegion && validCity && validStreet && validIndex && validPhoneNumber;
    }

    /**
     * The remaining validators follow one pattern: isFullFilling clears the field's error and
     * passes; otherwise null or empty text shows that field's empty error, and any other text
     * clears it.
     */
    private boolean validateStreet(String street, boolean isFullFilling) {
        if (isFullFilling) {
            getView().hideStreetError();
            return true;
        }

        if (TextUtils.isEmpty(street)) {
            getView().showStreetEmptyError();
            return false;
        } else {
            getView().hideStreetError();
            return true;
        }
    }

    private boolean validateCity(String city, boolean isFullFilling) {
        if (isFullFilling) {
            getView().hideCityError();
            return true;
        }

        if (TextUtils.isEmpty(city)) {
            getView().showCityEmptyError();
            return false;
        } else {
            getView().hideCityError();
            return true;
        }
    }

    private boolean validateRegion(String region, boolean isFullFilling) {
        if (isFullFilling) {
            getView().hideRegionError();
            return true;
        }
        if (TextUtils.isEmpty(region)) {
            getView().showRegionEmptyError();
            return false;
        } else {
            getView().hideRegionError();
            return true;
        }
    }

    private boolean validateCountry(String country, boolean isFullFilling) {
        if (isFullFilling) {
            getView().hideCountryError();
            return true;
        }

        if (TextUtils.isEmpty(country)) {
            getView().showCountryEmptyError();
            return false;
        } else {
            getView().hideCountryError();
            return true;
        }
    }

    private boolean validateIndex(String index, boolean isFullFilling) {
        if (isFullFilling) {
            getView().hideIndexError();
            return true;
        }

        if (TextUtils.isEmpty(index)) {
            getView().showIndexEmptyError();
            return false;
        } else {
            getView().hideIndexError();
            return true;
        }
    }


    private boolean validateFirstName(String userName, boolean isFullFilling) {
        if (isFullFilling) {
            getView().hideFirstNameError();
            return true;
        }

        if (TextUtils.isEmpty(userName)) {
            getView().showFirstNameEmptyError();
            return false;
        } else {
            getView().hideFirstNameError();
            return true;
        }
    }

    private boolean validateLastName(String secondName, boolean isFullFilling) {
        if (isFullFilling) {
            getView().hideLastNameError();
            return true;
        }

        if (TextUtils.isEmpty(secondName)) {
            getView().showLastNameEmptyError();
            return false;
        } else {
            getView().hideLastNameError();
            return true;
        }
    }
}
