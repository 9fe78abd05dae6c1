/*
 * Runs the registration screen: it collects first name, last name, phone number and an optional
 * profile photo, and leaves validation and submission to RegistrationPresenter through the
 * RegistrationView methods it implements. Text watchers and the phone formatter's listener send
 * the whole form to the presenter on each change. A photo goes from a picker callback to the crop
 * screen, and onActivityResult keeps the cropped file's Uri. The phone goes through a verification
 * screen whose result supplies the confirmed phone, token and session id, and register() combines
 * these with the names. outPath is saved across recreation so a pending camera or crop step can
 * resume.
 */
package store.panda.client.presentation.screens.loginandregistration.registration;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.List;

import rx.Subscription;

import ru.pelraro.libverify.api.VerificationFactory;
import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.loginandregistration.selectcallingcode.CountriesActivity;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.phoneverification.PhoneVerificationActivity;
import store.panda.client.presentation.util.DialogFactory;
import store.panda.client.presentation.util.DialogUtils;
import store.panda.client.presentation.util.EmptyDialogHelper;
import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.util.MainTab;
import store.panda.client.presentation.util.PhoneInputFormatter;
import store.panda.client.presentation.util.SubscriptionUtils;
import store.panda.client.presentation.util.ToolbarScrollListener;
import store.panda.client.presentation.util.UiUtils;

public class RegistrationActivity extends BaseDaggerActivity
        implements RegistrationView {

    public static final int TOOLBAR_ELEVATION = 8;

    /**
     * Item indexes of the photo source dialog. showImageSourceDialog lists camera first and
     * gallery second, so these must stay in step with that order.
     */
    public static final int PICK_FROM_CAMERA = 0;
    public static final int PICK_FROM_DEVICE = 1;

    private c.g.a.a.b_2 imagePicker;

    private c.g.a.a.a_2 cameraImagePicker;

    /**
     * Path of the image being picked or cropped. It is set from cameraImagePicker.g() for the
     * camera or from the first chosen image for the gallery, and it is saved under "picker_path"
     * so it survives recreation.
     */
    private String outPath;

    private Uri picUri;

    /**
     * Uri of the cropped image taken from the crop result. It stays null until a crop succeeds;
     * while it is null, register() submits no photo file.
     */
    private Uri cropUri;

    private PhoneInputFormatter formatter;

    /**
     * Latest completion state reported by the phone formatter's listener. It is passed to the
     * presenter with every form change and on submit.
     */
    private boolean phoneNumberCompleted;

    /**
     * Phone number returned by the verification screen. It stays null until that screen succeeds,
     * and checkValid uses that to tell whether the phone is already confirmed.
     */
    private String confirmedPhone;

    /**
     * The token and session id come from the same verification result and are forwarded unchanged
     * to submitRegistration.
     */
    private String libverifyToken;

    private String libverifySessionId;

    /**
     * Null until showProgressDialog first runs. onDestroy checks for null; hideProgressDialog does
     * not.
     */
    private ProgressDialog progressDialog;

    /**
     * The view fields below are package-private so that RegistrationActivity_ViewBinding can
     * assign them when ButterKnife.bind runs in onCreate.
     */
    Toolbar toolbar;

    ImageButton imageButtonPhoto;

    TextInputLayout textInputLayoutName;

    TextInputLayout textInputLayoutLastname;

    EditText editTextName;

    EditText editTextLastName;

    TextView textViewCountryCode;

    TextInputLayout textInputLayoutPhoneNum;

    EditText editEditPhone;

    Button buttonRegister;

    LinearLayout viewRootCreateProfile;

    ViewGroup layoutPhoto;

    ImageView imageViewBackground;

    ScrollView scrollView;

    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener;

    /**
     * Kept so onDestroy can end the permission request if it is still active.
     */
    Subscription permissionSubscription;

    /**
     * registrationPresenter, rxPermissions and alertDialogFactory are never assigned in this
     * class. onCreate uses the presenter right after the inject call, so that call must run first.
     */
    RegistrationPresenter registrationPresenter;

    c.j.a.b_2 rxPermissions;

    DialogFactory alertDialogFactory;

    public static Intent createStartIntent(final Context context) {
        return new Intent(context, RegistrationActivity.class);
    }

    /**
     * Callback for the camera path. It ignores the images list and crops the file at outPath
     * instead. outPath was set when the camera picker was created, either by the photo dialog or
     * by onActivityResult rebuilding the picker. The crop screen's result comes back through
     * onActivityResult.
     */
    private final c.g.a.a.c.b_2 imagePickerCallback = new c.g.a.a.c.b_2() {
        @Override
        public void onImagesChosen(final List<c.g.a.a.d.b_2> images) {
            final File outFile = new File(outPath);
            picUri = Uri.fromFile(outFile);
            final CropImage.ActivityBuilder cropImage =
                    CropImage.activity(picUri);
            cropImage.setCropShape(CropImageView.CropShape.RECTANGLE);
            cropImage.a(10, 10);
            cropImage.a(true);
            cropImage.a(R.color.light_grey_two);
            cropImage.setScaleType(CropImageView.ScaleType.CENTER_CROP);
            cropImage.start(RegistrationActivity.this);
        }

        @Override
        public void onError(final String message) {
            // Shows the picker's failure message in a short snackbar anchored to the photo button.
            Snackbar.make(imageButtonPhoto, message, Snackbar.LENGTH_SHORT).show();
        }
    };

    /**
     * Gallery path. Unlike the camera callback, it takes outPath from the first chosen image, so
     * it expects a non-empty list. It then starts the crop with the same settings.
     */
    private final c.g.a.a.c.b_2 galleryPickerCallback = new c.g.a.a.c.b_2() {
        @Override
        public void onImagesChosen(final List<c.g.a.a.d.b_2> images) {
            outPath = images.get(0).f();
            final File outFile = new File(outPath);
            picUri = Uri.fromFile(outFile);
            final CropImage.ActivityBuilder cropImage =
                    CropImage.activity(picUri);
            cropImage.setCropShape(CropImageView.CropShape.RECTANGLE);
            cropImage.a(10, 10);
            cropImage.a(true);
            cropImage.a(R.color.light_grey_two);
            cropImage.setScaleType(CropImageView.ScaleType.CENTER_CROP);
            cropImage.start(RegistrationActivity.this);
        }

        @Override
        public void onError(final String message) {
            Snackbar.make(imageButtonPhoto, message, Snackbar.LENGTH_SHORT).show();
        }
    };

    /**
     * Handles a tap in the photo source dialog; which is the index of the tapped item. Each branch
     * builds a new picker and keeps it in a field so onActivityResult can hand the returned data
     * to the same instance. The dialog is cancelled after any choice, including an index that
     * matches neither case.
     */
    private DialogInterface.OnClickListener clickListenerPhoto = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case PICK_FROM_CAMERA:
                    cameraImagePicker = new c.g.a.a.a_2(RegistrationActivity.this);
                    cameraImagePicker.a(imagePickerCallback);
                    // The path is captured here because the camera callback reads outPath, not the
                    // images it receives.
                    outPath = cameraImagePicker.g();
                    break;
                case PICK_FROM_DEVICE:
                    imagePicker = new c.g.a.a.b_2(RegistrationActivity.this);
                    imagePicker.a(galleryPickerCallback);
                    imagePicker.g();
                    break;
            }
            dialog.cancel();
        }
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);
        activityComponent().inject(this);
        registrationPresenter.attachView(this);
        toolbar.setTitle(getString(R.string.registration_title));
        UiUtils.setBackNavigation(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        onScrollChangedListener = new ToolbarScrollListener(scrollView, toolbar);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
        imageButtonPhoto.setOnClickListener(view -> registrationPresenter.onPickPhotoClick());
        textInputLayoutName.requestFocus();

        // Each edit of the first name, and below of the last name, sends both current names and
        // phoneNumberCompleted to the presenter, so the presenter always sees the whole form and
        // not just the changed field.
        editTextName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                registrationPresenter.onPhoneFormChanged(s.toString(),
                        editTextLastName.getText().toString(), phoneNumberCompleted);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        editTextLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                registrationPresenter.onPhoneNumberChanged(editTextName.getText().toString(),
                        s.toString(), phoneNumberCompleted);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        buttonRegister.setOnClickListener(view -> checkValid());

        // The formatter works on the country code view and the phone field. Its listener shows
        // verification errors on the phone layout. On every change in completion, it stores the
        // new state and reports the full form.
        formatter = new PhoneInputFormatter(textViewCountryCode, editEditPhone,
                registrationPresenter.getVerificationService(), registrationPresenter.getVerificationSession(),
                new PhoneInputFormatter.PhoneVerificationListener() {
                    @Override
                    public void onPhoneVerificationError(final String message) {
                        textInputLayoutPhoneNum.setError(message);
                    }

                    @Override
                    public void onPhoneVerificationStateChanged(final boolean isCompleted) {
                        phoneNumberCompleted = isCompleted;
                        registrationPresenter.onFormChanged(editTextName.getText().toString(),
                                editTextLastName.getText().toString(), phoneNumberCompleted);
                    }
                });
        formatter.setPhoneNumberWithCode(registrationPresenter.getSuggestedPhoneNumber());
        formatter.attach();

        textViewCountryCode.setOnClickListener(view -> registrationPresenter.openCountrySelect());
        // Runs last, after formatter exists, because setCode writes through formatter if the
        // presenter responds by calling it.
        registrationPresenter.loadCallingCode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        formatter.detach();
        SubscriptionUtils.unsubscribeIfActive(permissionSubscription);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        registrationPresenter.detachView();
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("picker_path")) {
            outPath = savedInstanceState.getString("picker_path");

            if (outPath != null) {
                final File outFile = new File(outPath);
                picUri = Uri.fromFile(outFile);
                final CropImage.ActivityBuilder cropImage =
                        CropImage.activity(picUri);
                cropImage.setGuidelines(CropImageView.Guidelines.ON);
                cropImage.start(this);
            }
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written even when outPath is null, so the key being present does not by itself mean a
        // photo is pending.
        outState.putString("picker_path", outPath);
    }

    /**
     * Collects the form for the submit button. isPhoneComplete is true only after the verification
     * screen has returned a phone, while phoneNumberCompleted reflects the formatter's own state.
     * The presenter receives both.
     */
    private void checkValid() {
        final String name = textInputLayoutName.getEditText().getText().toString();
        final String lastName = textInputLayoutLastname.getEditText().getText().toString();
        final String phoneNumber = formatter.getPhoneNumberText();
        final boolean isPhoneComplete = confirmedPhone != null;
        registrationPresenter.onSubmitClick(name, lastName, phoneNumber, phoneNumberCompleted, isPhoneComplete);
    }

    @Override
    public void checkPermission() {
        permissionSubscription = rxPermissions.b(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(granted -> registrationPresenter.onPhotoSourceRequested(granted));
    }

    @Override
    public void disableRegisterButton() {
        buttonRegister.setEnabled(false);
    }

    @Override
    public void enableRegisterButton() {
        buttonRegister.setEnabled(true);
    }

    @Override
    public void enableSimDataSending() {
        VerificationFactory.setDisableSimDataSend(this, false);
    }

    @Override
    public void hideErrorLastname() {
        textInputLayoutLastname.setError("");
    }

    @Override
    public void hideErrorName() {
        textInputLayoutName.setError("");
    }

    @Override
    public void hideKeyboard() {
        UiUtils.hideKeyboard(this);
    }

    @Override
    public void hidePhoneEnterError() {
        textInputLayoutPhoneNum.setError("");
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // 11 is the request code used by showCountryCodeSelectScreen.
                case 11:
                    final String code = intent.getStringExtra("extra_country_code");
                    registrationPresenter.selectCountryCode(code);
                    break;

                // result of picking an image from the gallery
                case 3111:
                    // imagePicker is null when this instance did not create it, for example after
                    // recreation, because only outPath is saved. A new picker with the gallery
                    // callback then takes over the result.
                    if (imagePicker == null) {
                        imagePicker = new c.g.a.a.b_2(this);
                        imagePicker.a(galleryPickerCallback);
                    }
                    imagePicker.a(intent);
                    break;

                // result of taking a photo with the camera
                case 4222:
                    // The camera picker is rebuilt the same way and is given the saved outPath
                    // through b before its callback is set.
                    if (cameraImagePicker == null) {
                        cameraImagePicker = new c.g.a.a.a_2(this);
                        cameraImagePicker.b(outPath);
                        cameraImagePicker.a(imagePickerCallback);
                    }
                    cameraImagePicker.a(intent);
                    break;

                // result of the crop screen
                case 203:
                    // The cropped Uri is kept for register(), and its path is shown tinted in the
                    // header background.
                    cropUri = CropImage.getActivityResult(intent).g();
                    ImageLoader.loadTinted(imageViewBackground, cropUri.getPath());
                    break;

                case 10:
                    // Stores the verification screen's phone, token and session id, then submits
                    // at once, so a successful verification leads straight to registration.
                    confirmedPhone = intent.getStringExtra("ru.handh.jin.EXTRA.resultPhone");
                    libverifyToken = intent.getStringExtra("ru.handh.jin.EXTRA.token");
                    libverifySessionId = intent.getStringExtra("ru.handh.jin.EXTRA.sessionId");
                    register();
                    break;
            }
        }
    }

    /**
     * Builds the submission from the current names, the confirmed phone data and the cropped
     * photo. The file is null when no crop has succeeded.
     */
    private void register() {
        final String name = textInputLayoutName.getEditText().getText().toString();
        final String lastName = textInputLayoutLastname.getEditText().getText().toString();

        final File file;
        if (cropUri != null) {
            file = new File(cropUri.getPath());
        } else {
            file = null;
        }

        registrationPresenter.submitRegistration(name, lastName, confirmedPhone, libverifyToken, libverifySessionId, file);
    }

    @Override
    public void registerUser() {
        register();
    }

    @Override
    public void sendSuccessLoginBroadcastEvent() {
        // Any receiver registered for this action gets the broadcast; the intent carries no
        // extras.
        final Intent intent = new Intent("store.panda.client.SUCCESS_LOGIN");
        sendBroadcast(intent);
    }

    @Override
    public void setCode(final int countryCode) {
        formatter.setCountryCodeValue(String.valueOf(countryCode));
    }

    @Override
    public void setPhone(final String localPhoneNumber) {
        editEditPhone.setText(localPhoneNumber);
        if (!TextUtils.isEmpty(localPhoneNumber)) {
            editEditPhone.setSelection(localPhoneNumber.length());
        }
    }

    @Override
    public void showCheckError(final String errorMessage) {
        UiUtils.showSnackbar(toolbar, errorMessage);
    }

    @Override
    public void showCountryCodeSelectScreen() {
        // The result arrives in onActivityResult under the same request code, 11, and carries
        // extra_country_code.
        startActivityForResult(CountriesActivity.Companion.createIntent(this), 11);
    }

    @Override
    public void showImageSourceDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.create_profile_button_dialog);
        final String photoCamera = getString(R.string.photo_chooses_camera);
        final String photoGallery = getString(R.string.photo_chooses_gallery);
        // Item order here fixes the which values that clickListenerPhoto receives: camera is 0 and
        // gallery is 1.
        builder.setItems(new CharSequence[]{photoCamera, photoGallery}, clickListenerPhoto);
        builder.create().show();
    }

    @Override
    public void showLastNameError() {
        textInputLayoutLastname.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showMainScreen() {
        startActivity(MainActivity.createStartIntentNewTask(this, MainTab.TAB_PROFILE));
    }

    @Override
    public void showNameError() {
        textInputLayoutName.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showPhoneEnterError() {
        textInputLayoutPhoneNum.setError(getString(R.string.phone_change_format));
    }

    @Override
    public void showPhoneOccupiedError() {
        textInputLayoutPhoneNum.setError(getString(R.string.login_error_phone_occupied));
    }

    @Override
    public void showPhoneUsageAgreement(final String phone) {
        alertDialogFactory.createPhoneAgreementDialog(this, new DialogFactory.DialogCallback() {
            @Override
            public void onPositive() {
                // Only the positive button moves on, asking the presenter to start verification
                // for this phone.
                registrationPresenter.proceedToPhoneVerification(phone);
            }

            @Override
            public void onNegative() {
                EmptyDialogHelper.attach(this);
            }
        })
                .show();
    }

    @Override
    public void showPhoneVerificationActivity(final String phone) {
        final Intent verificationIntent = PhoneVerificationActivity.createStartIntent(this, phone);
        // Request code 10 is matched in onActivityResult, where the returned phone, token and
        // session id start registration.
        startActivityForResult(verificationIntent, 10);
    }

    @Override
    public void showPickPhotoUnavaliableError() {
        // The snackbar appears only when Android would not show a rationale, which includes the
        // case where the user chose not to be asked again. Its action then opens settings.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            final String message = getString(R.string.create_profile_unavaliable_error);
            final Snackbar snackbar = Snackbar.make(toolbar, message, Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.common_settings, view -> {
                // Opens this app's details page. If no activity handles that intent, it falls back
                // to the general application settings list.
                try {
                    final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                    startActivityForResult(intent, 101);
                } catch (final ActivityNotFoundException ex) {
                    final Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    startActivityForResult(intent, 101);
                }
            });

            snackbar.show();
        }
    }

    @Override
    public void showProgressDialog() {
        // A new dialog replaces the field each time, so hideProgressDialog and onDestroy dismiss
        // only the latest one.
        progressDialog = DialogUtils.createProgressDialog(this, R.string.create_profile_dialog);
        progressDialog.show();
    }

    @Override
    public void showRegistrationError(final String errorMessage) {
        UiUtils.showSnackbar(buttonRegister, errorMessage);
    }

    @Override
    public void showSelectedCountryCode(final String code) {
        textViewCountryCode.setText(code);
    }
}
