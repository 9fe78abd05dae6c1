/*
 * Hosts the password-recovery screen, with an email field, a send button and a toolbar with back
 * navigation. onCreate injects the presenter, binds the views and attaches itself. It then builds
 * the progress and success dialogs, prefills the email from the start intent, and wires listeners
 * that forward edits, focus loss, the keyboard Done action and button taps to the presenter. The
 * presenter answers through the RestorePasswordView methods, the success dialog's button returns
 * control to it through onClick, and onDestroy detaches it.
 */
package store.panda.client.presentation.screens.loginandregistration.restorepassword;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.util.DialogUtils;
import store.panda.client.presentation.util.UiUtils;

public class RestorePasswordActivity extends BaseDaggerActivity implements RestorePasswordView, DialogInterface.OnClickListener {

    /**
     * Intent key for the email to prefill, read in onCreate; an empty or missing value leaves the
     * field blank.
     */
    public static final String EXTRA_EMAIL = "ru.handh.jin.EXTRA.email";

    Toolbar toolbar;
    TextInputLayout textInputLayoutEmail;
    EditText editTextEmail;
    Button buttonSend;

    RestorePasswordPresenter restorePasswordPresenter;
    ProgressDialog progressDialog;
    AlertDialog successDialog;

    /**
     * Builds the intent that opens this screen with an email to prefill; the email may be null or
     * empty.
     */
    public static Intent getStartIntent(Context context, String email) {
        Intent intent = new Intent(context, RestorePasswordActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before attachView, so the presenter field is already set when it is
        // used. setContentView must precede ButterKnife.bind, which looks the views up in that
        // layout.
        activityComponent().inject(this);
        setContentView(R.layout.activity_restore_password);
        ButterKnife.bind(this);
        restorePasswordPresenter.attachView(this);

        UiUtils.setBackNavigation(toolbar);
        toolbar.setTitle(R.string.recovery_password_title);
        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.dialog_progress_message));
        // The activity is passed as the dialog's click listener, so pressing the dialog's button
        // lands in onClick below.
        successDialog = DialogUtils.createAlertDialog(this, getString(R.string.password_restore_dialog_title),
                getString(R.string.password_was_send_on_email), this);

        String emailFromIntent = getIntent().getStringExtra(EXTRA_EMAIL);
        if (!TextUtils.isEmpty(emailFromIntent)) {
            editTextEmail.setText(emailFromIntent);
            // Places the cursor after the prefilled text, for example at index 13 for a
            // 13-character address.
            editTextEmail.setSelection(emailFromIntent.length());
        }

        textInputLayoutEmail.setHintAnimationEnabled(true);
        editTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged receives the text as it was before the edit. The true flag
                // makes the presenter only clear any email error while the user types, instead of
                // validating.
                restorePasswordPresenter.onEmailChanged(s.toString(), true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Losing focus runs the full check with errors shown.
        editTextEmail.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                restorePasswordPresenter.onEmailChanged(editTextEmail.getText().toString(), false);
            }
        });

        // Done on the keyboard submits like the button does. Returning true marks the action as
        // consumed, and other actions return false so the default handling applies.
        editTextEmail.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                UiUtils.hideKeyboard(this);
                restorePasswordPresenter.onRestoreClick(editTextEmail.getText().toString());
                return true;
            }
            return false;
        });

        buttonSend.setOnClickListener(v -> {
            UiUtils.hideKeyboard(this);
            restorePasswordPresenter.onRestoreClick(editTextEmail.getText().toString());
        });

        toolbar.setNavigationOnClickListener((view) -> {
            restorePasswordPresenter.onBackClick();
        });
    }

    @Override
    public void onDestroy() {
        // Removing the focus listener first stops focus changes during teardown from reaching the
        // presenter before detachView.
        editTextEmail.setOnFocusChangeListener(null);
        // Dismissed so the dialogs do not outlive the activity window.
        progressDialog.dismiss();
        successDialog.dismiss();
        restorePasswordPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showSnackbarError(String message) {
        UiUtils.showSnackbar(toolbar, message);
    }

    @Override
    public void showEmailInvalidError() {
        textInputLayoutEmail.setError(getString(R.string.validator_error_email));
    }

    @Override
    public void showEmailEmptyError() {
        textInputLayoutEmail.setError(getString(R.string.error_empty_field));
    }

    @Override
    public void hideEmailError() {
        // Passing an empty string clears the error text.
        textInputLayoutEmail.setError("");
    }

    @Override
    public void showProgressDialog() {
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void showSuccessDialog() {
        successDialog.show();
    }

    /**
     * Not part of RestorePasswordView; it dismisses the success dialog directly.
     */
    public void hideSuccessDialog() {
        successDialog.dismiss();
    }

    @Override
    public void returnToLoginScreen() {
        finish();
    }

    @Override
    public void onBackCLick() {
        // Runs the default back-press behaviour when the presenter routes the toolbar's navigation
        // click here.
        super.onBackPressed();
    }

    /**
     * Handles the success dialog's button. The which value is ignored, so any button on that
     * dialog leads to the presenter closing the screen.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        restorePasswordPresenter.onSuccessDialogDismissed();
    }
}
