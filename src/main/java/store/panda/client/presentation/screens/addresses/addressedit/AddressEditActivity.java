/*
 * Runs the screen for adding a new delivery address or editing an existing one, as a passive view
 * driven by AddressEditPresenter. Field text, focus changes, menu and button clicks go to the
 * presenter. The presenter calls back through the AddressEditView methods to fill suggestion
 * adapters, show or clear field errors, toggle progress bars, scroll, open login or picker
 * screens, and finish. The five address fields share one watcher scheme built in a loop. The
 * shared flag needHandleTextChanged mutes those watchers while the activity fills fields itself.
 * Saving gathers the trimmed text of every field and passes it to saveAddress.
 */
package store.panda.client.presentation.screens.addresses.addressedit;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import ru.pandao.client.R;

import store.panda.client.data.model.Address;
import store.panda.client.data.model.UserProfile;
import store.panda.client.data.remote.body.AddressBody;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.cartandordering.CartActivity;
import store.panda.client.presentation.screens.loginandregistration.login.LoginActivity;
import store.panda.client.presentation.screens.loginandregistration.loginonlyemail.LoginOnlyEmailActivity;
import store.panda.client.presentation.screens.loginandregistration.selectcallingcode.CountriesActivity;
import store.panda.client.presentation.util.PhoneInputFormatter;
import store.panda.client.presentation.util.DialogUtils;
import store.panda.client.presentation.util.UiUtils;

/**
 * Implements AddressEditView so the presenter can drive it; back navigation, both the toolbar icon
 * and the system key, also goes through the presenter first.
 */
public class AddressEditActivity extends BaseDaggerActivity implements AddressEditView {

    /**
     * Intent extra keys read back in onCreate and setDropdownAdaptersForUserData;
     * setResultAndFinish writes its result under the same string as EXTRA_ADDRESS.
     */
    public static final String EXTRA_IS_FIRST_ADDRESS = "ru.handh.jin.EXTRA.isFirstAddress";
    public static final String EXTRA_SCREEN_MODE = "ru.handh.jin.EXTRA.screenMode";
    public static final String EXTRA_ADDRESSES = "ru.handh.jin.EXTRA.addresses";
    public static final String EXTRA_NEW_ADDRESS_TITLE = "ru.handh.jin.EXTRA.addressTitle";
    public static final String EXTRA_ADDRESS = "ru.handh.jin.EXTRA.address";
    /**
     * These two values serve twice: as the screen-mode extra (SCREEN_DATA adds a new address,
     * SCREEN_PROGRESS edits the one passed in) and as ViewFlipper child indices in showDataScreen
     * and showLoadingScreen.
     */
    public static final int SCREEN_DATA = 0;
    public static final int SCREEN_PROGRESS = 1;
    /**
     * Request code for the country picker opened from viewCountry; the calling-code picker instead
     * uses the literal 11, both in showCountryCodeSelectScreen and onActivityResult.
     */
    private static final int REQ_SELECT_COUNTRY = 3456;
    /**
     * Shared by the full login and the email-only login screens; a RESULT_OK from either one leads
     * to onCancel on the presenter.
     */
    public static final int REQ_LOGIN = 109;

    /**
     * Attached in onCreate right after view binding and detached in onDestroy; every user action
     * on the screen goes through it.
     */
    @Inject
    AddressEditPresenter addressEditPresenter;

    /**
     * Each of these five adapters gets a display field in onCreate and is bound to one
     * auto-complete view; the presenter fills and empties them through the set*Suggestions and
     * clear*Suggestions callbacks.
     */
    @Inject
    AddressSuggestionAdapter countrySuggestionsAdapter;

    @Inject
    AddressSuggestionAdapter regionSuggestionsAdapter;

    @Inject
    AddressSuggestionAdapter citySuggestionsAdapter;

    @Inject
    AddressSuggestionAdapter streetSuggestionsAdapter;

    @Inject
    AddressSuggestionAdapter indexSuggestionsAdapter;

    @BindView(R.id.textInputLayoutFirstName)
    TextInputLayout textInputLayoutFirstName;
    @BindView(R.id.editTextFirstName)
    AutoCompleteTextView editTextFirstName;
    @BindView(R.id.textInputLayoutLastName)
    TextInputLayout textInputLayoutLastName;
    @BindView(R.id.editTextLastName)
    AutoCompleteTextView editTextLastName;
    @BindView(R.id.textInputLayoutFathersName)
    TextInputLayout textInputLayoutFathersName;
    @BindView(R.id.editTextFathersName)
    AutoCompleteTextView editTextFathersName;
    @BindView(R.id.textInputLayoutEmail)
    TextInputLayout textInputLayoutEmail;
    @BindView(R.id.editTextEmail)
    AutoCompleteTextView editTextEmail;

    @BindView(R.id.editTextEditAddressHouse)
    EditText editTextEditAddressHouse;

    @BindView(R.id.editTextEditAddressHousing)
    EditText editTextEditAddressHousing;

    @BindView(R.id.editTextEditAddressStructure)
    EditText editTextEditAddressStructure;

    @BindView(R.id.editTextEditAddressFlat)
    EditText editTextEditAddressFlat;

    @BindView(R.id.layout_country)
    ViewGroup layoutCountry;
    @BindView(R.id.layout_region)
    ViewGroup layoutRegion;
    @BindView(R.id.layout_city)
    ViewGroup layoutCity;
    @BindView(R.id.layout_street)
    ViewGroup layoutStreet;
    @BindView(R.id.textInputLayoutPhoneNumber)
    TextInputLayout textInputLayoutPhoneNumber;
    @BindView(R.id.editTextPhoneNumber)
    AutoCompleteTextView editTextPhoneNumber;
    @BindView(R.id.textViewCountryCode)
    TextView textViewCountryCode;
    /**
     * Clicking this view opens the country picker for REQ_SELECT_COUNTRY; the chosen name reaches
     * the presenter in onActivityResult.
     */
    @BindView(R.id.view_city)
    View viewCountry;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.buttonSave)
    Button buttonSave;

    @BindView(R.id.progressCountry)
    ProgressBar progressBarCountry;
    @BindView(R.id.progressRegion)
    ProgressBar progressBarRegion;
    @BindView(R.id.progressCity)
    ProgressBar progressBarCity;
    @BindView(R.id.progressAddress)
    ProgressBar progressBarAddress;
    @BindView(R.id.progressAddressIndex)
    ProgressBar progressBarIndex;

    /**
     * Kept so setIndexSuggestions can detach the index watcher once a single index match has been
     * filled in; losing focus on the index field attaches it again.
     */
    TextWatcher indexTextWatcher;


    // Ordered by the *_POS constants: country, city, region, street, index
    @BindViews({R.id.textInputLayoutAddressCountry, R.id.textInputLayoutAddressCity,
            R.id.textInputLayoutAddressRegion, R.id.textInputLayoutAddressStreet,
            R.id.textInputLayoutAddressIndex})
    List<TextInputLayout> textInputLayouts;
    @BindViews({R.id.editTextEditAddressCountry, R.id.editTextEditAddressCity,
            R.id.editTextEditAddressRegion, R.id.editTextEditAddressStreet,
            R.id.editTextEditAddressIndex})
    List<AutoCompleteTextView> autoCompleteTextViews;
    /**
     * Indices into both textInputLayouts and autoCompleteTextViews; suggestionKeys maps each one
     * to the field key sent to the presenter.
     */
    public static final int COUNTRY_POS = 0;
    public static final int CITY_POS = 1;
    public static final int REGION_POS = 2;
    public static final int INDEX_POS = 4;
    public static final int STREET_POS = 3;

    /**
     * Built in onCreate, shown and hidden on the presenter's request, and dismissed in onDestroy
     * so the window is not left open when the activity goes away.
     */
    ProgressDialog progressDialog;

    /**
     * Read from EXTRA_SCREEN_MODE, with SCREEN_DATA as the default when the extra is missing.
     */
    int screenMode;
    /**
     * Stays null for a new address or when the edit-mode Address extra is null; sent as-is to
     * saveAddress.
     */
    String addressId;
    private PhoneInputFormatter formatter;
    /**
     * Written only by the formatter's verification listener; isPhoneValid reads it back.
     */
    boolean phoneValid;

    /**
     * While false, the five address watchers skip both loadSuggestions and validateField. The
     * name, email and phone watchers do not check it. It is cleared around programmatic fills and
     * can be set by the presenter through setNeedHandleTextChanged.
     */
    boolean needHandleTextChanged = true;

    /**
     * Intent for adding an address. The list is copied into an ArrayList because the
     * parcelable-list extra takes that type, so passing a null list throws. Its names, emails and
     * phones later feed the dropdowns in setDropdownAdaptersForUserData.
     */
    public static Intent getStartIntent(Context context, boolean isFirstAddress, List<Address> addresses, int addressTitleResId) {
        Intent intent = new Intent(context, AddressEditActivity.class);
        intent.putExtra(EXTRA_IS_FIRST_ADDRESS, isFirstAddress);
        intent.putExtra(EXTRA_SCREEN_MODE, SCREEN_DATA);
        intent.putParcelableArrayListExtra(EXTRA_ADDRESSES, new ArrayList<>(addresses));
        intent.putExtra(EXTRA_NEW_ADDRESS_TITLE, addressTitleResId);
        return intent;
    }

    /**
     * Intent for editing one address. It carries no address list, so the name, email and phone
     * fields get no dropdown adapters, and isFirstAddress reads back as false.
     */
    public static Intent getStartIntent(Context context, Address address) {
        Intent intent = new Intent(context, AddressEditActivity.class);
        intent.putExtra(EXTRA_SCREEN_MODE, SCREEN_PROGRESS);
        intent.putExtra(EXTRA_ADDRESS, address);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dagger injection has to come before attachView and before the formatter is built,
        // because both read addressEditPresenter.
        activityComponent().inject(this);
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        addressEditPresenter.attachView(this);

        // The formatter owns the phone field and the calling-code view. Verification errors go to
        // the phone layout and the valid state into phoneValid. It is created before any presenter
        // call below, since filling a loaded address and saving both pass through it.
        formatter = new PhoneInputFormatter(textViewCountryCode, editTextPhoneNumber, addressEditPresenter.getVerificationService(), addressEditPresenter.getVerificationSession(), new PhoneInputFormatter.PhoneVerificationListener() {
            @Override
            public void onPhoneVerificationError(String verificationErrorMessage) {
                textInputLayoutPhoneNumber.setError(verificationErrorMessage);
            }

            @Override
            public void onPhoneVerificationStateChanged(boolean valid) {
                phoneValid = valid;
            }
        });
        // Paired with formatter.detach() in onDestroy.
        formatter.attach();
        // A saved phone picked from the dropdown is handed to the formatter as a full string, so
        // it sets both the number and the code instead of leaving the raw item text in the field.
        editTextPhoneNumber.setOnItemClickListener((adapterView, view, i, l) ->
                formatter.setPhoneNumberWithCode(adapterView.getAdapter().getItem(i).toString()));
        // The presenter handles the tap; showCountryCodeSelectScreen then starts the picker with
        // request 11, and its result comes back in onActivityResult.
        textViewCountryCode.setOnClickListener(v -> {
            addressEditPresenter.openCountrySelect();
        });

        // Both branches below depend on this mode; any other value skips title setup and the
        // onAddressSelected call.
        screenMode = getIntent().getIntExtra(EXTRA_SCREEN_MODE, SCREEN_DATA);

        boolean isFirstAddress = getIntent().getBooleanExtra(EXTRA_IS_FIRST_ADDRESS, false);

        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

        // New-address mode uses the caller's title resource, falling back to the generic add
        // title, and labels the button as add.
        if (screenMode == SCREEN_DATA) {
            toolbar.setTitle(getIntent().getIntExtra(EXTRA_NEW_ADDRESS_TITLE,
                    R.string.delivery_profile_controller_title_add));
            buttonSave.setText(R.string.address_edit_add);
        } else if (screenMode == SCREEN_PROGRESS) {
            toolbar.setTitle(R.string.delivery_profile_controller_title_edit);
            // Edit mode; if the Address extra is missing, addressId stays null but
            // onAddressSelected is still called with null.
            Bundle bundle = getIntent().getExtras();
            Address address = bundle.getParcelable(EXTRA_ADDRESS);
            buttonSave.setText(R.string.common_action_save);
            if (address != null) {
                addressId = address.getId();
            }
            addressEditPresenter.onAddressSelected(address);
        }

        // Menu setup comes before loadData; the unauthorized menu only appears if the presenter
        // calls inflateUnauthorizedMenu.
        addressEditPresenter.setupMenuForAuth();
        addressEditPresenter.loadData(isFirstAddress, screenMode);

        // Adapters are bound by raw index, in the same order as the *_POS constants: 0 country, 1
        // city, 2 region, 3 street, 4 index. Threshold 1 opens the dropdown after a single
        // character.
        countrySuggestionsAdapter.setDisplayField("country");
        autoCompleteTextViews.get(0).setAdapter(countrySuggestionsAdapter);
        autoCompleteTextViews.get(0).setThreshold(1);
        regionSuggestionsAdapter.setDisplayField("region");
        autoCompleteTextViews.get(2).setAdapter(regionSuggestionsAdapter);
        autoCompleteTextViews.get(2).setThreshold(1);
        citySuggestionsAdapter.setDisplayField("city");
        autoCompleteTextViews.get(1).setAdapter(citySuggestionsAdapter);
        autoCompleteTextViews.get(1).setThreshold(1);
        streetSuggestionsAdapter.setDisplayField("street");
        autoCompleteTextViews.get(3).setAdapter(streetSuggestionsAdapter);
        autoCompleteTextViews.get(3).setThreshold(1);
        // The index field keeps the AutoCompleteTextView default threshold of two characters, and
        // the presenter can also open its dropdown directly through showIndexSuggestions.
        indexSuggestionsAdapter.setDisplayField("index");
        autoCompleteTextViews.get(4).setAdapter(indexSuggestionsAdapter);

        // Has an effect only when EXTRA_ADDRESSES is present, which means only for intents from
        // the add-mode getStartIntent.
        setDropdownAdaptersForUserData();

        // The toolbar navigation icon takes the same presenter path as onBackPressed.
        toolbar.setNavigationOnClickListener(v -> addressEditPresenter.handleBackClick());

        // Only the login item is consumed; any other id returns false so the click is left
        // unhandled.
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.login:
                    addressEditPresenter.onLoginClick();
                    return true;
                default:
            }
            return false;
        });

        // Each save path (this button, picking an index suggestion, and the IME done action on the
        // index field) goes through createOrUpdateAddress.
        buttonSave.setOnClickListener(v -> {
            createOrUpdateAddress();
        });

        // beforeTextChanged gets the text as it was before the edit, so the presenter receives
        // that older value with the true flag; the final value arrives with false when focus
        // leaves the field.
        editTextFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                addressEditPresenter.onFirstNameChanged(s.toString().trim(), true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // On focus loss, reports the final trimmed name. On focus gain, opens the saved-name
        // dropdown if it has items. getAdapter() is null when no address list was passed, and the
        // exception that follows is caught and logged through Timber.
        editTextFirstName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                addressEditPresenter.onFirstNameChanged(editTextFirstName.getText().toString().trim(), false);
            } else {
                try {
                    if (editTextFirstName.getAdapter().getCount() > 0) {
                        editTextFirstName.showDropDown();
                    }
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                }
            }
        });

        editTextLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                addressEditPresenter.onLastNameChanged(s.toString().trim(), true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editTextLastName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                addressEditPresenter.onLastNameChanged(editTextLastName.getText().toString().trim(), false);
            } else {
                try {
                    if (editTextLastName.getAdapter().getCount() > 0) {
                        editTextLastName.showDropDown();
                    }
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                }
            }
        });

        // Same pattern as the name fields: the pre-edit text goes to the presenter here, and the
        // final text goes on focus loss.
        editTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                addressEditPresenter.onEmailChanged(s.toString().trim(), true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Unlike the other personal fields, the patronymic field has no watcher and sends nothing
        // to the presenter on focus loss; it only shows its dropdown.
        editTextFathersName.setOnFocusChangeListener((v, hasFocus) -> {
            try {
                if (hasFocus) {
                    if (editTextFathersName.getAdapter().getCount() > 0) {
                        editTextFathersName.showDropDown();
                    }
                }
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        });

        editTextEmail.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                addressEditPresenter.onEmailChanged(editTextEmail.getText().toString().trim(), false);
            } else {
                try {
                    if (editTextEmail.getAdapter().getCount() > 0) {
                        editTextEmail.showDropDown();
                    }
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                }
            }
        });

        // Opens the country picker with a localized title; the selected country name comes back
        // under REQ_SELECT_COUNTRY.
        viewCountry.setOnClickListener(v -> startActivityForResult(CountriesActivity.Companion.createIntent(getApplicationContext(),
                getString(R.string.address_countries), false), REQ_SELECT_COUNTRY));

        // Keys are set by position constant, not by list order, so suggestionKeys.get(finalI)
        // gives the right key for every view in autoCompleteTextViews.
        SparseArray<String> suggestionKeys = new SparseArray<>();
        suggestionKeys.put(COUNTRY_POS, "country");
        suggestionKeys.put(REGION_POS, "region");
        suggestionKeys.put(CITY_POS, "city");
        suggestionKeys.put(STREET_POS, "street");
        suggestionKeys.put(INDEX_POS, "index");


        // finalI is captured by each listener, so all the callbacks below act on the field they
        // were built for.
        for (int i = 0; i < autoCompleteTextViews.size(); i++) {
            int finalI = i;
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Skips text changes caused by choosing a dropdown item, so a picked
                    // suggestion does not start a new lookup for the same field.
                    if (autoCompleteTextViews.get(finalI).isPerformingCompletion()) {
                        return;
                    }
                    if (needHandleTextChanged) {
                        // Sends the edited text, the edited field's key and every current address
                        // part, including house, housing and structure. It does not send the flat.
                        addressEditPresenter.loadSuggestions(AddressEditActivity.this, s.toString().trim(),
                                suggestionKeys.get(finalI),
                                autoCompleteTextViews.get(0).getText().toString().trim(),
                                autoCompleteTextViews.get(1).getText().toString().trim(),
                                autoCompleteTextViews.get(2).getText().toString().trim(),
                                autoCompleteTextViews.get(3).getText().toString().trim(),
                                editTextEditAddressHouse.getText().toString().trim(),
                                editTextEditAddressHousing.getText().toString().trim(),
                                editTextEditAddressStructure.getText().toString().trim(),
                                autoCompleteTextViews.get(4).getText().toString().trim()
                        );
                        // The true flag marks validation during typing; the focus-loss handler
                        // below validates with false.
                        addressEditPresenter.validateField(s.toString().trim(), suggestionKeys.get(finalI), true);
                    }
                }
            };
            // Only the index watcher is kept in a field; the other four are never detached.
            if (finalI == INDEX_POS) {
                indexTextWatcher = textWatcher;
            }
            autoCompleteTextViews.get(i).addTextChangedListener(textWatcher);
            // After a pick, focus moves on. Street goes to the house field, index starts a save,
            // and country, city and region step to the next list position: country to city, city
            // to region, region to street.
            autoCompleteTextViews.get(i).setOnItemClickListener((adapterView, view, i1, l) -> {
                autoCompleteTextViews.get(finalI).dismissDropDown();
                // Picking a city also fills the region from that suggestion when it has one,
                // placing the cursor at the end. Because isPerformingCompletion is false for the
                // region view at that point, this setText runs the region watcher too.
                if (finalI == CITY_POS) {
                    Address address = citySuggestionsAdapter.getItem(i1);
                    AutoCompleteTextView regionEditText = autoCompleteTextViews.get(REGION_POS);
                    if (address != null && !TextUtils.isEmpty(address.getRegion())) {
                        regionEditText.setText(address.getRegion());
                        regionEditText.setSelection(regionEditText.getText().length());
                    }
                }
                if (finalI == STREET_POS) {
                    editTextEditAddressHouse.requestFocus();
                } else if (finalI == INDEX_POS) {
                    createOrUpdateAddress();
                } else {
                    // For positions 0 to 2 this check always passes, because street and index are
                    // handled by the branches above.
                    if (finalI + 1 != autoCompleteTextViews.size()) {
                        autoCompleteTextViews.get(finalI + 1).requestFocus();
                    }
                }
            });
            // Leaving a field clears its suggestions and validates the final trimmed text with the
            // false flag.
            autoCompleteTextViews.get(i).setOnFocusChangeListener((view, hasFocus) -> {
                if (!hasFocus) {
                    addressEditPresenter.resetSuggestions(suggestionKeys.get(finalI));
                    addressEditPresenter.validateField(((EditText) view).getText().toString().trim(), suggestionKeys.get(finalI), false);
                    // Re-attaches the index watcher that setIndexSuggestions removes after an
                    // auto-fill, so typing after leaving and re-entering the field starts lookups
                    // again.
                    if (finalI == INDEX_POS) {
                        autoCompleteTextViews.get(INDEX_POS).addTextChangedListener(indexTextWatcher);
                    }
                } else {
                    // On focus, an index made only of spaces is replaced with an empty string. For
                    // example, "  " becomes "", which also runs the index watcher if it is
                    // attached.
                    if (finalI == INDEX_POS) {
                        if (autoCompleteTextViews.get(INDEX_POS).getText().toString().trim().equals("")) {
                            autoCompleteTextViews.get(INDEX_POS).setText("");
                        }
                    }
                }
            });
        }

        // Phone changes reach the presenter together with the current country text, using the same
        // pre-edit value as the other before-change watchers.
        editTextPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                addressEditPresenter.onPhoneChanged(s.toString().trim(), autoCompleteTextViews.get(COUNTRY_POS).getText().toString().trim(), true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Shows saved phones on focus; the same null-adapter case as the name fields is caught and
        // logged here.
        editTextPhoneNumber.setOnFocusChangeListener((v, hasFocus) -> {
            try {
                if (hasFocus) {
                    if (editTextPhoneNumber.getAdapter().getCount() > 0) {
                        editTextPhoneNumber.showDropDown();
                    }
                }
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        });

        // The Done key on the index keyboard saves; any other action returns false and keeps the
        // default handling.
        autoCompleteTextViews.get(4).setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                createOrUpdateAddress();
                return true;
            } else {
                return false;
            }
        });
    }

    /**
     * Collects the distinct non-empty first names, last names, patronymics, emails and phones from
     * the passed addresses. LinkedHashSet removes duplicates and keeps first-seen order. For
     * example, first names "A", "", "A", "B" give the dropdown list ["A", "B"].
     */
    private void setDropdownAdaptersForUserData() {
        List<Address> addresses = getIntent().getParcelableArrayListExtra(EXTRA_ADDRESSES);
        // With no list, none of the five fields gets an adapter; that is why their focus handlers
        // catch exceptions.
        if (addresses != null) {
            Set<String> firstName = new LinkedHashSet<>();
            Set<String> lastName = new LinkedHashSet<>();
            Set<String> fathersName = new LinkedHashSet<>();
            Set<String> email = new LinkedHashSet<>();
            Set<String> phone = new LinkedHashSet<>();

            for (Address address : addresses) {
                if (!TextUtils.isEmpty(address.getFirstName())) {
                    firstName.add(address.getFirstName());
                }
                if (!TextUtils.isEmpty(address.getLastName())) {
                    lastName.add(address.getLastName());
                }
                if (!TextUtils.isEmpty(address.getFathersName())) {
                    fathersName.add(address.getFathersName());
                }
                if (!TextUtils.isEmpty(address.getEmail())) {
                    email.add(address.getEmail());
                }
                if (!TextUtils.isEmpty(address.getPhone())) {
                    phone.add(address.getPhone());
                }
            }

            // A new adapter is built for each field, so the five dropdowns never share a list.
            StringSuggestionAdapter stringSuggestionAdapter = new StringSuggestionAdapter(this, new ArrayList<>(firstName));
            editTextFirstName.setAdapter(stringSuggestionAdapter);

            stringSuggestionAdapter = new StringSuggestionAdapter(this, new ArrayList<>(lastName));
            editTextLastName.setAdapter(stringSuggestionAdapter);

            stringSuggestionAdapter = new StringSuggestionAdapter(this, new ArrayList<>(fathersName));
            editTextFathersName.setAdapter(stringSuggestionAdapter);

            stringSuggestionAdapter = new StringSuggestionAdapter(this, new ArrayList<>(email));
            editTextEmail.setAdapter(stringSuggestionAdapter);

            stringSuggestionAdapter = new StringSuggestionAdapter(this, new ArrayList<>(phone));
            editTextPhoneNumber.setAdapter(stringSuggestionAdapter);

        }
    }

    @Override
    public void clearCitySuggestions() {
        citySuggestionsAdapter.clearItems();
    }

    /**
     * Clears city, region, street and index plus the house, housing, structure and flat fields,
     * and leaves the country alone. Each setText on the four auto-complete fields runs their
     * watchers, so unless needHandleTextChanged is false they each request suggestions for empty
     * text.
     */
    @Override
    public void clearCodeDependsFields() {
        autoCompleteTextViews.get(1).setText(null);
        autoCompleteTextViews.get(2).setText(null);
        autoCompleteTextViews.get(3).setText(null);
        autoCompleteTextViews.get(4).setText(null);

        editTextEditAddressHouse.setText(null);
        editTextEditAddressHousing.setText(null);
        editTextEditAddressStructure.setText(null);
        editTextEditAddressFlat.setText(null);
    }

    @Override
    public void clearCountrySuggestions() {
        countrySuggestionsAdapter.clearItems();
    }

    @Override
    public void clearIndexSuggestions() {
        indexSuggestionsAdapter.clearItems();
    }

    @Override
    public void clearRegionSuggestions() {
        regionSuggestionsAdapter.clearItems();
    }

    @Override
    public void clearStreetSuggestions() {
        streetSuggestionsAdapter.clearItems();
    }

    /**
     * Errors are cleared by setting an empty message. textInputLayouts follows the *_POS order, so
     * index 1 here is the city layout.
     */
    @Override
    public void hideCityError() {
        textInputLayouts.get(1).setError("");
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space, so the field layout does not shift when
     * progress toggles.
     */
    @Override
    public void hideCityProgress() {
        progressBarCity.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideCounrtyProgress() {
        progressBarCountry.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideCountryError() {
        textInputLayouts.get(0).setError("");
    }

    @Override
    public void hideEmailError() {
        textInputLayoutEmail.setError("");
    }

    @Override
    public void hideEmailField() {
        textInputLayoutEmail.setVisibility(View.GONE);
    }

    @Override
    public void hideFirstNameError() {
        textInputLayoutFirstName.setError("");
    }

    @Override
    public void hideIndexError() {
        textInputLayouts.get(4).setError("");
    }

    @Override
    public void hideIndexProgress() {
        progressBarIndex.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideKeyboard() {
        UiUtils.hideKeyboard(this);
    }

    @Override
    public void hideLastNameError() {
        textInputLayoutLastName.setError("");
    }

    @Override
    public void hidePhoneNumberError() {
        textInputLayoutPhoneNumber.setError("");
    }

    /**
     * Also called from onDestroy, so the progress dialog is dismissed on both paths.
     */
    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void hideRegionError() {
        textInputLayouts.get(2).setError("");
    }

    @Override
    public void hideRegionProgress() {
        progressBarRegion.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideStreetError() {
        textInputLayouts.get(3).setError("");
    }

    @Override
    public void hideStreetProgress() {
        progressBarAddress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void inflateUnauthorizedMenu() {
        toolbar.inflateMenu(R.menu.unathirozed_menu);
    }

    /**
     * Not part of AddressEditView; it reports the last state the formatter's verification listener
     * set.
     */
    public boolean isPhoneValid() {
        return phoneValid;
    }

    /**
     * Only successful results are handled; cancelled pickers and logins are ignored, and a
     * RESULT_OK here is expected to carry a data intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_SELECT_COUNTRY: {
                    String countryName = data.getStringExtra("extra_country");
                    addressEditPresenter.onCountrySelected(countryName);
                    break;
                }
                // Result of the calling-code picker. It passes the chosen code, the country now in
                // the country field and the picked country name.
                case 11: {
                    String cc = data.getStringExtra("extra_country_code");
                    String countryName = data.getStringExtra("extra_country");
                    addressEditPresenter.onCallingCodeSelected(cc, textInputLayouts.get(COUNTRY_POS).getEditText().getText().toString(), countryName);
                    break;
                }
                // A successful login from either login screen ends in onCancel on the presenter.
                case REQ_LOGIN: {
                    addressEditPresenter.onCancel();
                    break;
                }
            }
        }
    }

    /**
     * Passes a server-supplied phone code to the formatter along with the number; the public
     * single-argument overload passes null instead.
     */
    private void setPhone(String phone, String phoneProviderFromServer) {
        formatter.setPhoneNumber(phone, phoneProviderFromServer);
    }

    @Override
    public void onBackClick() {
        super.onBackPressed();
    }

    /**
     * The system back key is sent to the presenter; the real back action happens only if the
     * presenter then calls onBackClick, which calls super.onBackPressed().
     */
    @Override
    public void onBackPressed() {
        addressEditPresenter.handleBackClick();
    }

    /**
     * Focus listeners are removed first, so focus changes while the views are torn down do not
     * call into the presenter, which is detached just below.
     */
    @Override
    protected void onDestroy() {
        editTextFirstName.setOnFocusChangeListener(null);
        editTextLastName.setOnFocusChangeListener(null);
        editTextFathersName.setOnFocusChangeListener(null);
        editTextEmail.setOnFocusChangeListener(null);
        editTextPhoneNumber.setOnFocusChangeListener(null);
        for (int i = 0; i < autoCompleteTextViews.size(); i++) {
            autoCompleteTextViews.get(i).setOnFocusChangeListener(null);
        }

        // The presenter is detached before the dialog and formatter are released.
        addressEditPresenter.detachView();
        progressDialog.dismiss();
        formatter.detach();
        super.onDestroy();
    }

    @Override
    public void returnBack() {
        finish();
    }

    /**
     * Scrolls to the field's Y position within its parent; the address rows use their wrapping
     * layouts, and the personal fields use the edit texts.
     */
    @Override
    public void scrollToCity() {
        scrollView.smoothScrollTo(0, (int) layoutCity.getY());
    }

    @Override
    public void scrollToCountry() {
        scrollView.smoothScrollTo(0, (int) layoutCountry.getY());
    }

    @Override
    public void scrollToEmail() {
        scrollView.smoothScrollTo(0, (int) editTextEmail.getY());
    }

    @Override
    public void scrollToFirstName() {
        scrollView.smoothScrollTo(0, (int) editTextFirstName.getY());
    }

    @Override
    public void scrollToPhoneNumber() {
        scrollView.smoothScrollTo(0, (int) editTextPhoneNumber.getY());
    }

    @Override
    public void scrollToRegion() {
        scrollView.smoothScrollTo(0, (int) layoutRegion.getY());
    }

    @Override
    public void scrollToSecondName() {
        scrollView.smoothScrollTo(0, (int) editTextLastName.getY());
    }

    @Override
    public void scrollToStreet() {
        scrollView.smoothScrollTo(0, (int) layoutStreet.getY());
    }

    @Override
    public void setAddressSuggestions(List<Address> suggestionList) {
        streetSuggestionsAdapter.setItems(suggestionList);
    }

    /**
     * Fills every field from a loaded address. Hint animations are turned off so the hints move to
     * the floating position at once, not one animation per field, and are turned back on
     * afterwards.
     */
    @Override
    public void setAddressToInterface(Address address) {
        Log.e("setAddressToInterface", address.toString());
        // Mutes the address watchers so filling the five address fields does not start suggestion
        // lookups or live validation; the name, email and phone watchers still run.
        needHandleTextChanged = false;
        textInputLayoutFirstName.setHintAnimationEnabled(false);
        textInputLayoutLastName.setHintAnimationEnabled(false);
        textInputLayoutFathersName.setHintAnimationEnabled(false);
        textInputLayoutEmail.setHintAnimationEnabled(false);
        for (TextInputLayout textInputLayout : textInputLayouts) {
            textInputLayout.setHintAnimationEnabled(false);
        }
        textInputLayoutPhoneNumber.setHintAnimationEnabled(false);
        ((TextInputLayout) findViewById(R.id.textInputLayoutAddressHouse)).setHintAnimationEnabled(false);
        ((TextInputLayout) findViewById(R.id.textInputLayoutAddressHousing)).setHintAnimationEnabled(false);
        ((TextInputLayout) findViewById(R.id.textInputLayoutAddressStructure)).setHintAnimationEnabled(false);
        ((TextInputLayout) findViewById(R.id.textInputLayoutAddressFlat)).setHintAnimationEnabled(false);

        editTextFirstName.setText(address.getFirstName());
        editTextLastName.setText(address.getLastName());
        editTextFathersName.setText(address.getFathersName());
        editTextEmail.setText(address.getEmail());
        autoCompleteTextViews.get(COUNTRY_POS).setText(address.getCountry());
        autoCompleteTextViews.get(REGION_POS).setText(address.getRegion());
        autoCompleteTextViews.get(CITY_POS).setText(address.getCity());
        autoCompleteTextViews.get(STREET_POS).setText(address.getStreet());
        autoCompleteTextViews.get(INDEX_POS).setText(address.getIndex());
        setPhone(address.getPhone(), address.getPhoneCode());

        editTextEditAddressHouse.setText(address.getHouseNumber());
        editTextEditAddressHousing.setText(address.getHousing());
        editTextEditAddressStructure.setText(address.getStructure());
        editTextEditAddressFlat.setText(address.getFlat());

        textInputLayoutFirstName.setHintAnimationEnabled(true);
        textInputLayoutLastName.setHintAnimationEnabled(true);
        textInputLayoutFathersName.setHintAnimationEnabled(true);
        textInputLayoutEmail.setHintAnimationEnabled(true);
        for (TextInputLayout textInputLayout : textInputLayouts) {
            textInputLayout.setHintAnimationEnabled(true);
        }
        textInputLayoutPhoneNumber.setHintAnimationEnabled(true);
        ((TextInputLayout) findViewById(R.id.textInputLayoutAddressHouse)).setHintAnimationEnabled(true);
        ((TextInputLayout) findViewById(R.id.textInputLayoutAddressHousing)).setHintAnimationEnabled(true);
        ((TextInputLayout) findViewById(R.id.textInputLayoutAddressStructure)).setHintAnimationEnabled(true);
        ((TextInputLayout) findViewById(R.id.textInputLayoutAddressFlat)).setHintAnimationEnabled(true);
        // Restored only after every field is filled, so typing after this point triggers lookups
        // again.
        needHandleTextChanged = true;
    }

    @Override
    public void setArrowBackIcon() {
        UiUtils.setBackNavigation(toolbar);
    }

    @Override
    public void setCitySuggestions(List<Address> suggestionList) {
        citySuggestionsAdapter.setItems(suggestionList);
    }

    @Override
    public void setCloseIcon() {
        UiUtils.setCloseNavigation(toolbar);
    }

    /**
     * Fills the calling code and country only when one of them is blank, so values the user typed
     * or that were loaded are kept. For example, country "X" with an empty code gets both
     * replaced. The country setText runs the country watcher if handling is on.
     */
    @Override
    public void setCodeAndCountry(int code, String countryName) {
        if (TextUtils.isEmpty(autoCompleteTextViews.get(COUNTRY_POS).getText())
                || TextUtils.isEmpty(textViewCountryCode.getText())) {
            formatter.setCountryCodeValue(String.valueOf(code));
            autoCompleteTextViews.get(COUNTRY_POS).setText(countryName);
        }
    }

    @Override
    public void setCountrySuggestions(List<Address> suggestionList) {
        countrySuggestionsAdapter.setItems(suggestionList);
    }

    /**
     * With exactly one index match, fills it in directly instead of showing a list. For example,
     * one result sets the adapter to null and the field to that index, while three results fill
     * the adapter with all three. An empty list goes to the adapter unchanged.
     */
    @Override
    public void setIndexSuggestions(List<Address> suggestionList) {
        boolean onlyOneResult = suggestionList.size() == 1;
        indexSuggestionsAdapter.setItems(onlyOneResult ? null : suggestionList);
        if (onlyOneResult) {
            setNeedHandleTextChanged(false);
            AutoCompleteTextView editTextSingleResult = autoCompleteTextViews.get(INDEX_POS);
            editTextSingleResult.setText(suggestionList.get(0).getIndex());
            editTextSingleResult.dismissDropDown();
            editTextSingleResult.setSelection(editTextSingleResult.getText().length());
            setNeedHandleTextChanged(true);
            // After the auto-fill the index watcher is detached, so later edits start no new
            // lookup until the field loses focus and the watcher is added back.
            autoCompleteTextViews.get(INDEX_POS).removeTextChangedListener(indexTextWatcher);
        }
    }

    /**
     * Lets the presenter mute or resume the address watchers around its own field changes.
     */
    @Override
    public void setNeedHandleTextChanged(boolean needHandle) {
        needHandleTextChanged = needHandle;
    }

    /**
     * Phone set without a server provider code, so the formatter receives null for it.
     */
    @Override
    public void setPhone(String phone) {
        setPhone(phone, null);
    }

    @Override
    public void setRegionSuggestions(List<Address> suggestionList) {
        regionSuggestionsAdapter.setItems(suggestionList);
    }

    /**
     * Returns the saved address to the caller under the same key as EXTRA_ADDRESS, then closes the
     * screen.
     */
    @Override
    public void setResultAndFinish(Address address) {
        Intent intent = new Intent();
        intent.putExtra("ru.handh.jin.EXTRA.address", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Prefills from the user profile, but only fields the profile has non-empty, so existing text
     * is not wiped. Email and patronymic are not touched.
     */
    public void setUserToInterface(UserProfile user) {
        needHandleTextChanged = false;
        textInputLayoutFirstName.setHintAnimationEnabled(false);
        textInputLayoutLastName.setHintAnimationEnabled(false);
        textInputLayoutEmail.setHintAnimationEnabled(false);
        // The name setText calls still run the name watchers, because those do not check
        // needHandleTextChanged.
        if (!TextUtils.isEmpty(user.getFirstName())) {
            editTextFirstName.setText(user.getFirstName());
        }
        if (!TextUtils.isEmpty(user.getLastName())) {
            editTextLastName.setText(user.getLastName());
        }
        if (!TextUtils.isEmpty(user.getPhone())) {
            setPhone(user.getPhone());
        }

        textInputLayoutFirstName.setHintAnimationEnabled(true);
        textInputLayoutLastName.setHintAnimationEnabled(true);
        textInputLayoutEmail.setHintAnimationEnabled(true);
        needHandleTextChanged = true;
    }

    public void showWrongRussianPhoneNumberError() {

        textInputLayoutPhoneNumber.setError(getString(R.string.address_edit_wrong_russian_number));
    }

    @Override
    public void showAddressProgress() {
        progressBarAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCityEmptyError() {
        textInputLayouts.get(1).setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showCityProgress() {
        progressBarCity.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the literal request code 11, which onActivityResult matches to read the calling code
     * and country.
     */
    @Override
    public void showCountryCodeSelectScreen() {
        startActivityForResult(CountriesActivity.Companion.createIntent(this), 11);
    }

    @Override
    public void showPhoneVerificationActivity(String countryIso) {
    }

    @Override
    public void showCountryEmptyError() {
        textInputLayouts.get(0).setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showCountryProgress() {
        progressBarCountry.setVisibility(View.VISIBLE);
    }


    /**
     * SCREEN_DATA and SCREEN_PROGRESS are used here as flipper child indices; the check skips
     * setting a child that is already shown.
     */
    @Override
    public void showDataScreen() {
        if (viewFlipper.getDisplayedChild() != SCREEN_DATA) viewFlipper.setDisplayedChild(SCREEN_DATA);
    }

    /**
     * Non-cancelable, so the user must pick a button. Authorize passes the pending address body to
     * the presenter's email-login flow, and Cancel only closes the dialog.
     */
    @Override
    public void showEmailAlreadyExistsDialog(AddressBody addressBody) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.delivery_profile_fail_register_alert_title_email);
        builder.setMessage(getString(R.string.delivery_profile_fail_register_alert_details));
        builder.setPositiveButton(getString(R.string.delivery_profile_fail_register_alert_button_authorize), (dialog, which) -> addressEditPresenter.onEmailLoginRequested(addressBody));
        builder.setNegativeButton(R.string.common_action_cancel, (dialog, which) -> {

        });
        builder.setCancelable(false);
        builder.show();

    }

    @Override
    public void showEmailEmptyError() {
        textInputLayoutEmail.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showEmailInvalidError() {
        textInputLayoutEmail.setError(getString(R.string.validator_error_email));
    }

    @Override
    public void showFirstNameEmptyError() {
        textInputLayoutFirstName.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showIndexEmptyError() {
        textInputLayouts.get(4).setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showIndexProgress() {
        progressBarIndex.setVisibility(View.VISIBLE);
    }

    @Override
    public void showIndexSuggestions() {
        autoCompleteTextViews.get(INDEX_POS).showDropDown();
    }

    @Override
    public void showLastNameEmptyError() {
        textInputLayoutLastName.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showLoadingScreen() {
        if (viewFlipper.getDisplayedChild() != SCREEN_PROGRESS) viewFlipper.setDisplayedChild(SCREEN_PROGRESS);
    }

    /**
     * Same dialog as the email case, but Authorize starts the presenter's phone-login flow with
     * the pending body.
     */
    @Override
    public void showPhoneAlreadyExistsDialog(AddressBody addressBody) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.address_phone_already_exists_title);
        builder.setMessage(getString(R.string.delivery_profile_fail_register_alert_details));
        builder.setPositiveButton(getString(R.string.delivery_profile_fail_register_alert_button_authorize), (dialog, which) -> addressEditPresenter.onLoginRequested(addressBody));
        builder.setNegativeButton(R.string.common_action_cancel, (dialog, which) -> {

        });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void showPhoneNumberEmptyError() {
        textInputLayoutPhoneNumber.setError(getString(R.string.error_empty_field));
    }

    /**
     * Shares the dialog with hideProgressDialog and onDestroy; it is created once in onCreate.
     */
    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void showRegionEmptyError() {
        textInputLayouts.get(2).setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showRegionProgress() {
        progressBarRegion.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSelectedCountry(String country) {
        textInputLayouts.get(0).getEditText().setText(country);
    }

    @Override
    public void showSelectedCountryCode(String countryCode) {
        textViewCountryCode.setText(countryCode);
    }

    @Override
    public void showStreetEmptyError() {
        textInputLayouts.get(3).setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showTextError(String text) {
        UiUtils.showSnackbar(toolbar, text);
    }

    /**
     * Both login launches pass the pending body and use REQ_LOGIN, so success returns to
     * onActivityResult and onCancel.
     */
    @Override
    public void startLoginOnlyEmailScreen(AddressBody addressBody) {
        Intent intent = LoginOnlyEmailActivity.Companion.createIntent(this, 1, addressBody, null);
        startActivityForResult(intent, REQ_LOGIN);
    }

    @Override
    public void startLoginScreen(AddressBody addressBody) {
        startActivityForResult(LoginActivity.createStartIntent(this, 1, addressBody), REQ_LOGIN);
    }

    /**
     * Opens the cart and closes this screen, so back from the cart does not return here.
     */
    @Override
    public void startOrderingActivity() {
        startActivity(CartActivity.createStartIntent(this, 1, false));
        finish();
    }

    /**
     * Arguments follow saveAddress's order: flat comes before housing and structure, a null sits
     * before the index, and the phone comes from the formatter rather than the raw field. The last
     * argument is true only when the activity was started for a result, since getCallingActivity
     * is non-null only then.
     */
    private void createOrUpdateAddress() {
        addressEditPresenter.saveAddress(editTextFirstName.getText().toString().trim(),
                editTextLastName.getText().toString().trim(),
                editTextEmail.getText().toString().trim(),
                autoCompleteTextViews.get(COUNTRY_POS).getText().toString().trim(),
                autoCompleteTextViews.get(REGION_POS).getText().toString().trim(),
                autoCompleteTextViews.get(CITY_POS).getText().toString().trim(),
                autoCompleteTextViews.get(STREET_POS).getText().toString().trim(),
                editTextEditAddressHouse.getText().toString().trim(),
                editTextEditAddressFlat.getText().toString().trim(),
                editTextEditAddressHousing.getText().toString().trim(),
                editTextEditAddressStructure.getText().toString().trim(),
                null,
                autoCompleteTextViews.get(INDEX_POS).getText().toString().trim(),
                formatter.getPhoneNumberText().trim(),
                addressId,
                getCallingActivity() != null);
    }

}
