/*
 * Drives a profile edit screen as the view half of ProfileEditPresenter: user input goes to the
 * presenter, and the presenter calls back through the ProfileEditView methods to show errors,
 * toggle the save button or open other screens. onCreate injects dependencies, binds views,
 * attaches the presenter and asks it to load the profile; setUserToInterface then fills the fields
 * and only afterwards installs the text and focus listeners. A chosen photo is sent to the crop
 * activity, and the cropped file's URI is kept in cropUri until save. Phone and password changes
 * run in separate activities started for a result and are handled in onActivityResult. onDestroy
 * undoes the listeners, formatter, subscription and presenter attachment made earlier.
 */
package store.panda.client.presentation.screens.profile.profileedit;

import android.Manifest;
import android.app.Activity;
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
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

import ru.pandao.client.R;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.Analytics.AnalyticsEventType;
import store.panda.client.data.model.UserProfile;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.profile.passwordedit.PasswordEditActivity;
import store.panda.client.presentation.screens.profile.phonechange.PhoneChangeActivity;
import store.panda.client.presentation.util.DialogUtils;
import store.panda.client.presentation.util.ImageLoader;
import store.panda.client.presentation.util.PhoneInputFormatter;
import store.panda.client.presentation.util.PhoneUtils;
import store.panda.client.presentation.util.SubscriptionUtils;
import store.panda.client.presentation.util.ToolbarScrollListener;
import store.panda.client.presentation.util.UiUtils;

public class ProfileEditActivity extends BaseDaggerActivity implements ProfileEditView,
        DialogInterface.OnClickListener, c.g.a.a.c.b_2,
        PhoneInputFormatter.PhoneVerificationListener {

    /**
     * Values 0 and 1 match the item positions in the showImageSourceDialog list and arrive as
     * `which` in onClick.
     */
    public static final int PICK_FROM_CAMERA = 0;
    public static final int REQ_CHANGE_PASSWORD = 105;
    public static final int PICK_FROM_DEVICE = 1;
    /**
     * Alpha values for the save button: full when enabled, half when disabled.
     */
    public static final float NO_ALPHA = 1f;
    public static final float HALF_ALPHA = 0.5f;

    private static final int REQ_CHANGE_PHONE = 2;

    /**
     * Created in onClick, or rebuilt in onActivityResult if null, which happens when the activity
     * was recreated while the picker was away.
     */
    private c.g.a.a.b_2 imagePicker;
    private c.g.a.a.a_2 cameraImagePicker;
    /**
     * Kept so onDestroy can unsubscribe it.
     */
    Subscription permissionSubscription;

    /**
     * These view fields are package-private so ProfileEditActivity_ViewBinding can assign them
     * during ButterKnife.bind in onCreate.
     */
    Toolbar toolbar;

    ScrollView scrollView;

    ImageButton imageButtonPhoto;

    TextInputLayout textInputLayoutName;

    EditText editTextFirstName;

    TextInputLayout textInputLayoutLastName;

    EditText editTextLastName;

    TextInputLayout textInputLayoutEmail;

    EditText editTextEmail;

    ViewGroup layoutPhoto;

    EditText editTextPhone;

    TextView textViewCountryCode;

    ImageView imageViewBackground;

    Button buttonChangePassword;

    Button buttonSave;

    ProgressDialog progressDialog;

    @Inject
    c.j.a.b_2 rxPermissions;

    @Inject
    ProfileEditPresenter profileEditPresenter;

    /**
     * outPath is the first picked image's path and is saved across recreation under "picker_path".
     * cropUri stays null until a crop succeeds and is turned into the File sent on save.
     */
    private Uri picUri;
    private String outPath;
    private Uri cropUri;
    private PhoneInputFormatter formatter;
    /**
     * Held so onDestroy removes the same instance it added.
     */
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener;

    public static Intent getStartIntent(Context from) {
        // Records the analytics event whenever an intent is built, even if the caller never starts
        // it.
        Analytics.trackEventWithAttributes(AnalyticsEventType.TRANSITION_TO_CHANGE_PROFILE_INFO);
        return new Intent(from, ProfileEditActivity.class);
    }

    /**
     * Sends the current text of all three fields so the presenter can decide the save state and
     * call changeSaveButtonState.
     */
    private void onTextOrFocusChanged() {
        profileEditPresenter.updateSaveButtonState(editTextFirstName.getText().toString(), editTextLastName.getText().toString(), editTextEmail.getText().toString());
    }

    /**
     * Each name or email field reports to the presenter twice: on every edit with flag true and on
     * focus loss with flag false, and both paths then refresh the save button.
     */
    private void setListenersOnEditTexts() {
        editTextFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence source, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence source, int start, int count, int after) {
                // In beforeTextChanged, source still holds the text before the edit. The edited
                // value reaches the presenter through onTextOrFocusChanged in afterTextChanged.
                profileEditPresenter.onFirstNameChanged(source.toString(), true);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                onTextOrFocusChanged();
            }
        });
        editTextFirstName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                profileEditPresenter.onFirstNameChanged(editTextFirstName.getText().toString(), false);
                onTextOrFocusChanged();
            }
        });

        editTextLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence source, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence source, int start, int count, int after) {
                profileEditPresenter.onLastNameChanged(source.toString(), true);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                onTextOrFocusChanged();
            }
        });
        editTextLastName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                profileEditPresenter.onLastNameChanged(editTextLastName.getText().toString(), false);
                onTextOrFocusChanged();
            }
        });

        editTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence source, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence source, int start, int count, int after) {
                profileEditPresenter.onEmailChanged(source.toString(), true);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                onTextOrFocusChanged();
            }
        });
        editTextEmail.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                profileEditPresenter.onEmailChanged(editTextEmail.getText().toString(), false);
                onTextOrFocusChanged();
            }
        });
        // The Done key hides the keyboard and consumes the event. Any other action returns false
        // so default handling continues.
        editTextEmail.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                UiUtils.hideKeyboard(ProfileEditActivity.this);
                return true;
            }
            return false;
        });

        // The phone can't be typed here; a tap on the number or the country code opens the
        // change-number dialog through the presenter.
        editTextPhone.setFocusable(false);
        editTextPhone.setOnClickListener(v -> profileEditPresenter.onShowChangeNumberDialog());
        textViewCountryCode.setOnClickListener(v -> profileEditPresenter.onShowChangeNumberDialog());
    }

    @Override
    public void changeSaveButtonState(boolean enabled) {
        // Uses setClickable instead of setEnabled, so a disabled button only looks dimmed through
        // its alpha and ignores taps.
        buttonSave.setClickable(enabled);
        buttonSave.setAlpha(enabled ? NO_ALPHA : HALF_ALPHA);
    }

    @Override
    public void checkPermission() {
        // The permission result goes to presenter.onImageSourceResult.
        permissionSubscription = rxPermissions.b(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(profileEditPresenter::onImageSourceResult);
    }

    @Override
    public void hideEmailError() {
        // An empty string replaces the error message, and the same pattern is used for the other
        // two fields.
        textInputLayoutEmail.setError("");
    }

    @Override
    public void hideFirstNameError() {
        textInputLayoutName.setError("");
    }

    @Override
    public void hideLastNameError() {
        textInputLayoutLastName.setError("");
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Any result other than RESULT_OK is ignored, including a cancelled crop or phone change.
        if (resultCode == Activity.RESULT_OK) {
            // 4222: photo taken with the camera picker
            if (requestCode == 4222) {
                if (cameraImagePicker == null) {
                    // The picker is rebuilt and given outPath before the result is passed in, so a
                    // result that arrives after recreation can still be handled.
                    cameraImagePicker = new c.g.a.a.a_2(this);
                    cameraImagePicker.b(outPath);
                    cameraImagePicker.a(this);
                }
                cameraImagePicker.a(result);
            // 3111: image chosen from the device gallery
            } else if (requestCode == 3111) {
                if (imagePicker == null) {
                    imagePicker = new c.g.a.a.b_2(this);
                    imagePicker.a(this);
                }
                imagePicker.a(result);
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult cropResult = CropImage.getActivityResult(result);
                // cropUri is also what the save button turns into the uploaded File. The cropped
                // image is shown in the background view straight away.
                cropUri = cropResult.g();

                ImageLoader.loadTintedWithCallback(imageViewBackground, cropUri.getPath(), new ProfileEditUploadListener(this));
            } else if (requestCode == REQ_CHANGE_PASSWORD) {
                profileEditPresenter.onPasswordChanged();
            } else if (requestCode == REQ_CHANGE_PHONE) {
                // Reads the new number from PhoneChangeActivity's result extra, then lets the
                // presenter show the success message.
                setPhone(result.getStringExtra("ru.handh.jin.EXTRA.resultPhone"));
                profileEditPresenter.onChangePhoneNumberSuccess();
            }
        }
    }

    @Override
    public void onBackClick() {
        super.onBackPressed();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A fresh picker is created on every choice, with this activity registered on it. Any
        // other `which` value creates nothing, but the dialog is still cancelled.
        switch (which) {
            case PICK_FROM_CAMERA:
                cameraImagePicker = new c.g.a.a.a_2(this);
                cameraImagePicker.a(this);
                cameraImagePicker.g();
                break;

            case PICK_FROM_DEVICE:
                imagePicker = new c.g.a.a.b_2(this);
                imagePicker.a(this);
                imagePicker.g();
                break;
        }
        dialog.cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: injection must come before the presenter is used, and views must be bound
        // before anything touches them. The view is attached before loadProfile so the presenter
        // can call back into it.
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        profileEditPresenter.attachView(this);
        profileEditPresenter.loadProfile();

        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));
        UiUtils.setBackNavigation(toolbar);
        toolbar.setTitle(R.string.profile_update_controller_title);
        toolbar.setNavigationOnClickListener(v -> profileEditPresenter.onBackPressed());
        imageButtonPhoto.setOnClickListener(v -> profileEditPresenter.onPhotoClicked());
        buttonChangePassword.setOnClickListener(v -> profileEditPresenter.onChangePasswordClicked());
        buttonSave.setOnClickListener(v -> {
            // Passes null when no photo was cropped during this screen's life.
            final File file = cropUri != null ? new File(cropUri.getPath()) : null;
            profileEditPresenter.saveProfile(editTextFirstName.getText().toString(),
                    editTextLastName.getText().toString(),
                    editTextEmail.getText().toString(),
                    file);
        });
        // The formatter works on the country code and phone views and reports verification events
        // back to this activity. It is detached in onDestroy.
        formatter = new PhoneInputFormatter(textViewCountryCode, editTextPhone, profileEditPresenter.getVerificationService(), profileEditPresenter.getVerificationSession(), this);
        formatter.attach();
        onScrollChangedListener = new ToolbarScrollListener(scrollView, toolbar);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
    }

    @Override
    protected void onDestroy() {
        // Teardown reverses what onCreate and setListenersOnEditTexts set up, finishing with the
        // presenter detach before super.
        progressDialog.dismiss();
        editTextFirstName.setOnFocusChangeListener(null);
        editTextLastName.setOnFocusChangeListener(null);
        editTextEmail.setOnFocusChangeListener(null);
        formatter.detach();
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        SubscriptionUtils.unsubscribeIfActive(permissionSubscription);
        profileEditPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onError(String message) {
        UiUtils.showSnackbar(toolbar, message);
    }

    @Override
    public void onImagesChosen(List<c.g.a.a.d.b_2> list) {
        // Only the first chosen image is used. Its path goes into outPath so onSaveInstanceState
        // can keep it if the crop activity outlives this instance.
        outPath = list.get(0).f();
        picUri = Uri.fromFile(new File(outPath));

        CropImage.ActivityBuilder options = CropImage.activity(picUri);

        // Rectangular crop with centre-crop scaling; the result returns under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        options.setCropShape(CropImageView.CropShape.RECTANGLE);
        options.a(10, 10);
        options.a(true);
        options.a(R.drawable.bg_create_profile_photo);
        options.setScaleType(CropImageView.ScaleType.CENTER_CROP);

        options.start(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restarts cropping of the image picked before the activity was recreated
        if (savedInstanceState != null &&
                savedInstanceState.containsKey("picker_path")) {
            // onSaveInstanceState always writes the key, even when outPath is null, so containsKey
            // alone doesn't prove a path exists. The restarted crop only sets guidelines, not the
            // options used in onImagesChosen.
            outPath = savedInstanceState.getString("picker_path");
            if (outPath != null) {
                picUri = Uri.fromFile(new File(outPath));
                CropImage.ActivityBuilder options = CropImage.activity(picUri);
                options.setGuidelines(CropImageView.Guidelines.ON);
                options.start(this);
            }
        }

        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("picker_path", outPath);
    }

    @Override
    public void setPhone(String number) {
        formatter.setPhoneNumberWithCode(number);
    }

    @Override
    public void setResultAndFinish() {
        Analytics.trackEventWithAttributes(AnalyticsEventType.ACTION_PROFILE_CHANGE_CONFIRM);
        // Returns an empty intent; the caller only sees RESULT_OK.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void setUserToInterface(UserProfile profile) {
        // The fields are filled before setListenersOnEditTexts runs at the end, so loading the
        // profile doesn't trigger validation or save-state updates.
        editTextFirstName.setText(profile.getFirstName());
        editTextLastName.setText(profile.getLastName());
        editTextEmail.setText(profile.getEmail());
        setPhone(profile.getPhone());

        // Puts the cursor at the end of the text. TextUtils.isEmpty also covers null, so length()
        // is only called on a non-null value.
        if (!TextUtils.isEmpty(profile.getFirstName())) editTextFirstName.setSelection(profile.getFirstName().length());
        if (!TextUtils.isEmpty(profile.getLastName())) editTextLastName.setSelection(profile.getLastName().length());
        if (!TextUtils.isEmpty(profile.getEmail())) editTextEmail.setSelection(profile.getEmail().length());

        textInputLayoutName.setHintAnimationEnabled(true);
        textInputLayoutLastName.setHintAnimationEnabled(true);
        textInputLayoutEmail.setHintAnimationEnabled(true);

        // The avatar is loaded only when the profile has one; otherwise the background stays as
        // laid out.
        if (!TextUtils.isEmpty(profile.getAvatar())) {
            ImageLoader.loadTintedWithCallback(imageViewBackground, profile.getAvatar(), new ProfileEditUploadStatusListener(this));
        }

        setListenersOnEditTexts();
    }

    @Override
    public void showChangePhoneNumberScreen() {
        // An empty phone field sends null to PhoneChangeActivity. Otherwise the formatter's text
        // is normalized first.
        final String phone = editTextPhone.getText().toString().isEmpty() ? null : PhoneUtils.normalizePhone(formatter.getPhoneNumberText());

        Intent intent = PhoneChangeActivity.createStartIntent(this, phone);
        startActivityForResult(intent, REQ_CHANGE_PHONE);
    }

    @Override
    public void showChangePhoneNumberSuccessMessage() {
        UiUtils.showSnackbar(toolbar, getString(R.string.profile_edit_change_phone_success));
    }

    @Override
    public void showCountryCodeSelectScreen() {
    }

    @Override
    public void showSelectedCountryCode(String countryCode) {
    }

    @Override
    public void showDefaultCountryCode(int countryCallingCode) {
        // The int code is passed as text, so 7 becomes "7".
        formatter.setCountryCodeValue(String.valueOf(countryCallingCode));
    }

    @Override
    public void showDialogChangeNumber() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.profile_update_change_phone_alert_title);
        builder.setMessage(R.string.profile_update_change_phone_alert_details);
        builder.setNegativeButton(R.string.common_action_cancel, (dialog, p) -> dialog.dismiss());
        // Only the positive button continues to the presenter; cancel just closes the dialog.
        builder.setPositiveButton(R.string.dialog_action_ok, (dialog, p) -> {
            dialog.dismiss();
            profileEditPresenter.onChangePhoneNumberClicked();
        });
        builder.create().show();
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
        textInputLayoutName.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.create_profile_button_dialog);
        // Item order sets the indices: camera is 0 (PICK_FROM_CAMERA) and gallery is 1
        // (PICK_FROM_DEVICE). This activity receives the tap in onClick.
        builder.setItems(new CharSequence[]{getString(R.string.photo_chooses_camera), getString(R.string.photo_chooses_gallery)},
                this);
        builder.create().show();
    }

    @Override
    public void showLastNameEmptyError() {
        textInputLayoutLastName.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void showPasswordChanged() {
        UiUtils.showSnackbar(toolbar, getString(R.string.profile_edit_password_success));
    }

    @Override
    public void showPhoneVerificationActivity(String phone) {

    }

    @Override
    public void onPhoneVerificationStateChanged(boolean verified) {

    }

    @Override
    public void onPhoneVerificationError(String phone) {

    }

    @Override
    public void showPickPhotoUnavaliableError() {
        // The snackbar appears only when the system would show no rationale, and it offers the
        // app's settings page. If that screen can't be found, it falls back to the application
        // list. onActivityResult has no branch for 101, so coming back from settings changes
        // nothing here.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            final Snackbar snackbar = Snackbar.make(toolbar, getString(R.string.create_profile_unavaliable_error), Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.common_settings, v -> {
                try {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getApplication().getPackageName()));
                    startActivityForResult(intent, 101);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    startActivityForResult(intent, 101);
                }
            });
            snackbar.show();
        }
    }

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void showTextError(String message) {
        UiUtils.showSnackbar(toolbar, message);
    }

    @Override
    public void startChangePasswordScreen() {
        // A RESULT_OK return leads to presenter.onPasswordChanged in onActivityResult.
        startActivityForResult(PasswordEditActivity.getStartIntent(this), REQ_CHANGE_PASSWORD);
    }

    /**
     * Both variants ignore their arguments and set the same circular background on the photo
     * layout.
     */
    public void showAvatarPlaceholder(long dtCreated, boolean animate) {
        layoutPhoto.setBackgroundResource(R.drawable.avatar_circle);
    }

    public void showAvatarPlaceholderFallback(long dtCreated, boolean animate) {
        layoutPhoto.setBackgroundResource(R.drawable.avatar_circle);
    }
}
