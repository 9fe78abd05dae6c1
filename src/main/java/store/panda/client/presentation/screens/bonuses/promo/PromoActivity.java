/*
 * Screen for entering a promo code. onCreate binds the views, injects and attaches the presenter,
 * and sends the trimmed text to applyPromoCode on a button tap or the keyboard's Done action. The
 * presenter drives the screen back through the PromoView methods: it toggles a progress state,
 * shows dialogs and finishes with RESULT_OK once the user confirms the success dialog. An optional
 * code in the start intent prefills the field, and the cross that clears the text shows only while
 * the field has text.
 */
package store.panda.client.presentation.screens.bonuses.promo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import butterknife.ButterKnife;

import ru.pandao.client.R;

import store.panda.client.analytics.Analytics;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.PandaoSubmitButton;

public class PromoActivity extends BaseDaggerActivity implements PromoView {

    private static final float ALPHA_ENABLED = 1.0f;
    private static final float ALPHA_DISABLED = 0.5f;
    /**
     * Intent extra key for a code to prefill; onCreate reads it back.
     */
    private static final String EXTRA_PROMOCODE = "promocode";

    Toolbar promoToolbar;
    CutCopyPasteEditText editTextPromoCode;
    PandaoSubmitButton buttonEnterPromoCode;
    View viewCross;

    PromoPresenter promoPresenter;

    public static Intent createStartIntent(final Context context) {
        return new Intent(context, PromoActivity.class);
    }

    /**
     * A null or empty code is left out of the intent, so onCreate treats it like the no-argument
     * variant and opens the keyboard.
     */
    public static Intent createStartIntent(final Context context, final String promoCode) {
        Intent intent = new Intent(context, PromoActivity.class);
        if (!TextUtils.isEmpty(promoCode)) {
            intent.putExtra(EXTRA_PROMOCODE, promoCode);
        }

        return intent;
    }

    @Override
    public void applyProgressState() {

        // Dims and locks the input while a request runs so the code can't be edited mid-request;
        // disableProgressState undoes both steps and restores the button.
        editTextPromoCode.setAlpha(ALPHA_DISABLED);
        editTextPromoCode.setEnabled(false);

        buttonEnterPromoCode.showLoadingState();
    }

    @Override
    public void closeScreenWithSuccess() {
        // The caller gets RESULT_OK with an empty intent. The presenter only calls this from the
        // OK button of the success dialog.
        setResult(RESULT_OK, new Intent());
        PromoActivity.this.finish();
    }

    @Override
    public void disableProgressState() {

        editTextPromoCode.setAlpha(ALPHA_ENABLED);
        editTextPromoCode.setEnabled(true);

        buttonEnterPromoCode.showNormalState();
    }

    @Override
    public void hideKeyboard() {
        UiUtils.hideKeyboard(PromoActivity.this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        // Views are bound and the presenter injected before attachView, because the presenter
        // calls view methods that use these fields.
        ButterKnife.bind(this);
        activityComponent().inject(this);
        promoPresenter.attachView(this);

        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_ENTER_PROMOCODE);
        String currentPromoCode = getIntent().getStringExtra(EXTRA_PROMOCODE);

        // With no prefilled code the keyboard opens on the focused field. With one, the keyboard
        // stays hidden so the user can submit the code straight away.
        if (TextUtils.isEmpty(currentPromoCode)) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            editTextPromoCode.requestFocus();
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        promoToolbar.setTitle(R.string.promo_code_input_controller_title);
        UiUtils.setCloseNavigation(this, promoToolbar);

        buttonEnterPromoCode.setOnClickListener(v -> {
            String promoCode = editTextPromoCode.getText().toString().trim();
            promoPresenter.applyPromoCode(promoCode);
        });

        editTextPromoCode.setOnCutCopyPasteListener(new CutCopyPasteEditText.OnCutCopyPasteListener() {
            @Override
            public void onCut() {

            }

            @Override
            public void onCopy() {

            }

            @Override
            public void onPaste() {
                // Pasted line breaks become spaces
                String text = editTextPromoCode.getText().toString().replace("\n", " ");
                // Replacing the whole text also runs CrossVisibilityWatcher again.
                editTextPromoCode.setText(text);
            }
        });

        // The watcher is added before the prefill setText, so the cross visibility matches the
        // initial code too.
        editTextPromoCode.addTextChangedListener(new CrossVisibilityWatcher());
        editTextPromoCode.setText(currentPromoCode);
        // Puts the cursor after any prefilled text. With no extra, setText(null) leaves an empty
        // field and the position is 0.
        editTextPromoCode.setSelection(editTextPromoCode.getText().toString().length());

        editTextPromoCode.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes Done. Other editor actions return false and fall through to
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String promoCode = editTextPromoCode.getText().toString().trim();
                promoPresenter.applyPromoCode(promoCode);
                return true;
            }
            return false;
        });
    }

    /**
     * The cross's click binding calls this. Clearing the text also hides the cross through the
     * watcher.
     */
    public void onCrossClicked() {
        editTextPromoCode.setText(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in onCreate.
        promoPresenter.detachView();
    }

    @Override
    public void showEmptyPromoCodeMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.promo_code_empty);
        builder.setMessage(R.string.promo_code_empty_body);
        builder.setPositiveButton(R.string.dialog_action_okay, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public void showError(final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.common_error);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.dialog_action_okay, (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    public void showPromoInfo(final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.view_product_footer_bought_title);
        builder.setMessage(message);
        // Only this OK button closes the screen with success. If the dialog is dismissed any other
        // way, the screen stays open.
        builder.setPositiveButton(R.string.dialog_action_okay, (dialog, which) -> {
            promoPresenter.closeWithSuccess();
            dialog.dismiss();
        });
        builder.create().show();
    }

    private class CrossVisibilityWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

        }

        @Override
        public void afterTextChanged(final Editable s) {
            // Whitespace counts as characters here, so a single space keeps the cross visible.
            // INVISIBLE keeps the cross's layout space reserved.
            boolean areThereCharacters = !TextUtils.isEmpty(s.toString());
            viewCross.setVisibility(areThereCharacters ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
