/*
 * Debug screen for choosing which server endpoint the app uses. On creation it asks DebugPresenter
 * for the stored endpoint, and the presenter calls back one apply…State method, which checks the
 * matching radio button and fills the text field. Picking a preset rewrites the field, and the
 * apply button sends the field's text to the presenter. The presenter then shows a blocking dialog
 * through applyPendingState, and applySuccessState dismisses it and restarts the app.
 */
package store.panda.client.presentation.screens.debug;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import java.util.Locale;

import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.util.ApiUrls;
import store.panda.client.presentation.util.UiUtils;

public class DebugActivity extends BaseDaggerActivity implements DebugView {

    /**
     * These fields are package-visible so the generated binding and injector can assign them. They
     * stay null until onCreate binds the layout.
     */
    EditText editTextEndpoint;
    RadioButton radioButtonRelease;
    RadioButton radioButtonPreRelease;
    RadioButton radioButtonDebug;
    RadioButton radioButtonCustom;
    RadioButton radioButtonDebugNoProxy;
    RadioGroup radioGroup;
    Toolbar toolbar;
    View rootView;
    Button buttonApply;
    DebugPresenter presenter;

    private ProgressDialog progressDialog;

    public static Intent createStartIntent(Context context) {
        return new Intent(context, DebugActivity.class);
    }

    /**
     * Called by the binding's click listener on buttonApply. It sends whatever the field holds,
     * which may differ from every preset.
     */
    void apply() {
        presenter.applyEndpoint(editTextEndpoint.getText().toString());
    }

    @Override
    public void applyCustomState(String customEndpoint) {
        // Clearing first leaves only the custom button checked. Custom is enabled only in this
        // state; every other state disables it.
        radioGroup.clearCheck();
        radioButtonCustom.setChecked(true);
        editTextEndpoint.setText(customEndpoint);
        radioButtonCustom.setEnabled(true);
        radioButtonCustom.setText(String.format(Locale.ENGLISH, getString(R.string.debug_custom_with_url), customEndpoint));
    }

    @Override
    public void applyDebugNoProxyState(String debugEndpoint) {
        radioGroup.clearCheck();
        // Once the group listener is registered, checking a preset also writes that preset's URL.
        // The setText that follows then puts in the value passed, which is empty when nothing is
        // stored.
        radioButtonDebugNoProxy.setChecked(true);
        editTextEndpoint.setText(debugEndpoint);
        radioButtonCustom.setEnabled(false);
    }

    @Override
    public void applyDebugState(String debugEndpoint) {
        radioGroup.clearCheck();
        radioButtonDebug.setChecked(true);
        editTextEndpoint.setText(debugEndpoint);
        radioButtonCustom.setEnabled(false);
    }

    public void applyErrorState() {
        hideProgress();
        UiUtils.showSnackbar(rootView, getString(R.string.debug_logout_error));
    }


    @Override
    public void applyPendingState() {
        // A new dialog is created on each call. The user cannot cancel it, so it stays up until
        // hideProgress dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.debug_pending));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void applyPreReleaseState(String preReleaseEndpoint) {
        radioGroup.clearCheck();
        radioButtonPreRelease.setChecked(true);
        editTextEndpoint.setText(preReleaseEndpoint);
        radioButtonCustom.setEnabled(false);
    }

    @Override
    public void applyReleaseState(String releaseEndpoint) {
        radioGroup.clearCheck();
        radioButtonRelease.setChecked(true);
        editTextEndpoint.setText(releaseEndpoint);
        radioButtonCustom.setEnabled(false);
    }

    @Override
    public void applySuccessState() {
        hideProgress();

        // Relaunch the app so the new endpoint takes effect
        Intent mStartActivity = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());

        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        startActivity(mStartActivity);
        // Ending the process right after launching the start activity means the app comes back in
        // a new process, so nothing built from the old endpoint stays in memory.
        System.exit(0);
    }

    public void hideProgress() {
        // The null check covers calls made before any pending state was shown.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);

        ButterKnife.bind(this);
        // Views are bound and the presenter injected and attached before the first presenter
        // callback, which uses those views.
        activityComponent().inject(this);
        presenter.attachView(this);
        // The initial state is applied before the text watcher and the checked-change listener
        // below are registered, so it fires neither of them.
        presenter.applyCurrentEndpoint();
        toolbar.setTitle(R.string.debug_title);

        UiUtils.setBackNavigation(toolbar);
        toolbar.setNavigationOnClickListener((view) -> onBackPressed());

        editTextEndpoint.addTextChangedListener(new EndpointTextWatcher());

        // Choosing a preset replaces the field with that preset's URL. Custom has no branch, so
        // checking it keeps the current text.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioButtonDebug) {
                editTextEndpoint.setText(ApiUrls.getHandhUrl());
            } else if (checkedId == R.id.radioButtonRelease) {
                editTextEndpoint.setText(ApiUrls.getProductionUrl());
            } else if (checkedId == R.id.radioButtonPreRelease) {
                editTextEndpoint.setText(ApiUrls.getStageUrl());
            } else if (checkedId == R.id.radioButtonDebugNoProxy) {
                editTextEndpoint.setText(ApiUrls.getJinnUrl());
            }
        });

        radioButtonRelease.setText(String.format(Locale.ENGLISH, getString(R.string.debug_release), ApiUrls.getProductionUrl()));
        radioButtonPreRelease.setText(String.format(Locale.ENGLISH, getString(R.string.debug_pre_release), ApiUrls.getStageUrl()));
        radioButtonDebug.setText(String.format(Locale.ENGLISH, getString(R.string.debug_debug), ApiUrls.getHandhUrl()));
        radioButtonDebugNoProxy.setText(String.format(Locale.ENGLISH, getString(R.string.debug_debug_no_proxy), ApiUrls.getJinnUrl()));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private class EndpointTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Apply is enabled only while the field holds at least one character.
            buttonApply.setEnabled(!TextUtils.isEmpty(s.toString()));
        }
    }
}
