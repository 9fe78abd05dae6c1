/*
 * Screen for changing the account password through three fields: current, new and confirmation. It
 * forwards every edit and focus change to the presenter, which validates the text and calls back
 * through PasswordEditView to show or hide field errors and to set the save button's state.
 * Saving, from the button or the keyboard's done action, sends the three texts to the presenter.
 * The presenter is injected and attached in onCreate before any listener can fire, and it is
 * detached in onDestroy.
 */
package store.panda.client.presentation.screens.profile.passwordedit;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.util.DialogUtils;
import store.panda.client.presentation.util.ToolbarScrollListener;
import store.panda.client.presentation.util.UiUtils;

public class PasswordEditActivity extends BaseDaggerActivity implements PasswordEditView {

    /**
     * Alpha of the save button: half when the presenter reports the form invalid, full when it is
     * valid.
     */
    public static final float HALF_ALPHA = 0.5f;
    public static final float NO_ALPHA = 1f;

    /**
     * Set by injection in onCreate; every listener below calls into it.
     */
    PasswordEditPresenter passwordEditPresenter;

    Toolbar toolbar;
    ScrollView scrollView;
    TextInputLayout textInputLayoutCurrentPassword;
    EditText editTextCurrentPassword;
    TextInputLayout textInputLayoutNewPassword;
    EditText editTextNewPassword;
    TextInputLayout textInputLayoutNewPasswordConfirm;
    EditText editTextNewPasswordConfirm;
    Button buttonSave;

    private ProgressDialog progressDialog;
    private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener;

    /**
     * Records an analytics transition event each time a start intent is built, before the activity
     * is launched.
     */
    public static Intent getStartIntent(Context context) {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_REPASSWORD, new Parameter[0]);
        return new Intent(context, PasswordEditActivity.class);
    }

    /**
     * Sends all three texts, untrimmed, so the button state reflects the whole form and not only
     * the field that changed.
     */
    private void onTextOrFocusChanged() {
        passwordEditPresenter.updateSaveButtonState(
                editTextCurrentPassword.getText().toString(),
                editTextNewPassword.getText().toString(),
                editTextNewPasswordConfirm.getText().toString());
    }

    @Override
    public void changeSaveButtonState(boolean value) {
        buttonSave.setClickable(value);
        buttonSave.setAlpha(value ? NO_ALPHA : HALF_ALPHA);
    }

    @Override
    public void hideCurrentPasswordError() {
        textInputLayoutCurrentPassword.setError("");
    }

    @Override
    public void hideNewPasswordConfirmationError() {
        textInputLayoutNewPasswordConfirm.setError("");
    }

    @Override
    public void hideNewPasswordError() {
        textInputLayoutNewPassword.setError("");
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void onBackClick() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first, so passwordEditPresenter is set before attachView and before the
        // listeners use it.
        activityComponent().inject(this);

        setContentView(R.layout.activity_edit_password);

        // Binding needs the content view set first, because it finds the fields' views in the
        // inflated layout.
        ButterKnife.bind(this);
        passwordEditPresenter.attachView(this);

        // Created once and reused; hideProgressDialog and onDestroy dismiss this same instance.
        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));

        UiUtils.setBackNavigation(toolbar);

        toolbar.setTitle(R.string.profile_update_change_password_button_title);
        // Back navigation goes through the presenter, which calls onBackClick on this view.
        toolbar.setNavigationOnClickListener(view -> passwordEditPresenter.onNavigateBack());

        editTextCurrentPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onTextOrFocusChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Receives the text as it was before the edit and passes isFullCheck true, which
                // the presenter treats as valid, so any error already shown is cleared while the
                // user types.
                passwordEditPresenter.checkCurrentPassword(s.toString(), true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Focus is requested before the focus listener below is attached.
        editTextCurrentPassword.requestFocus();
        editTextCurrentPassword.setOnFocusChangeListener((view, hasFocus) -> {
            // Leaving the field runs the strict check, which shows the length error for a current
            // password outside 6 to 50 characters, and then recomputes the button state.
            if (!hasFocus) {
                passwordEditPresenter.checkCurrentPassword(editTextCurrentPassword.getText().toString(), false);
                onTextOrFocusChanged();
            }
        });

        editTextNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onTextOrFocusChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                passwordEditPresenter.checkNewPassword(s.toString(), true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        editTextNewPassword.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                passwordEditPresenter.checkNewPassword(editTextNewPassword.getText().toString(), false);
                onTextOrFocusChanged();
            }
        });

        editTextNewPasswordConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                onTextOrFocusChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No new password is passed here. With isFullCheck true the presenter ignores the
                // equality result, and equals on null simply returns false.
                passwordEditPresenter.checkNewPasswordConfirmation(s.toString(), null, true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        editTextNewPasswordConfirm.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                // The strict check on leaving the field also needs the new password, so that it
                // can show the mismatch error when the two texts differ.
                passwordEditPresenter.checkNewPasswordConfirmation(editTextNewPasswordConfirm.getText().toString(), editTextNewPassword.getText().toString(), false);
                onTextOrFocusChanged();
            }
        });

        // The keyboard's done action hides the keyboard and saves, as the button does. Returning
        // true marks the action as handled; other actions return false and keep their default
        // handling.
        editTextNewPasswordConfirm.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                UiUtils.hideKeyboard(PasswordEditActivity.this);
                passwordEditPresenter.savePassword(editTextCurrentPassword.getText().toString(),
                        editTextNewPassword.getText().toString(), editTextNewPasswordConfirm.getText().toString());
                return true;
            }
            return false;
        });

        // Kept in a field so that onDestroy can remove this same instance from the view tree
        // observer.
        onScrollChangedListener = new ToolbarScrollListener(scrollView, toolbar);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);

        // Starts the button at half alpha before any text is entered; later text and focus changes
        // update it through the presenter.
        changeSaveButtonState(false);
        buttonSave.setOnClickListener(v1 -> passwordEditPresenter.savePassword(editTextCurrentPassword.getText().toString(),
                editTextNewPassword.getText().toString(), editTextNewPasswordConfirm.getText().toString()));

    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog does not outlive the activity's window.
        progressDialog.dismiss();
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        passwordEditPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setResultAndFinish() {
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.ACTION_REPASSWORD, new Parameter[0]);
        // RESULT_OK tells the caller the password was changed; the action event is tracked only on
        // this success path.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showCurrentPasswordInvalidError() {
        textInputLayoutCurrentPassword.setError(getString(R.string.login_error_password));
    }

    @Override
    public void showNewPasswordConfirmationEqualsError() {
        textInputLayoutNewPasswordConfirm.setError(getString(R.string.create_profile_error_confirm_password));
    }

    @Override
    public void showNewPasswordConfirmationInvalidError() {
        textInputLayoutNewPasswordConfirm.setError(getString(R.string.login_error_password));
    }

    @Override
    public void showNewPasswordInvalidError() {
        textInputLayoutNewPassword.setError(getString(R.string.login_error_password));
    }

    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void showTextError(String text) {
        // Request errors appear as a snackbar anchored to the toolbar rather than on a field.
        UiUtils.showSnackbar(toolbar, text);
    }
}
