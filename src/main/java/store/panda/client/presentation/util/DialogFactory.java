/*
 * Builds the app's AlertDialogs and routes their button taps to a DialogCallback: login prompts,
 * review delete and report notices, an age check and a phone-use agreement. Each method returns a
 * built but unshown dialog, so the caller must call show(). Dismissing a cancelable dialog with
 * back or an outside tap calls neither callback method. The age-check buttons log an analytics
 * event before calling back.
 */
package store.panda.client.presentation.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import ru.pandao.client.R;

import store.panda.client.analytics.Analytics;

public class DialogFactory {

    /**
     * The positive button leads to login and the negative one declines; the caller's message fills
     * the body.
     */
    public AlertDialog createAuthRequiredDialog(Context context, String message, DialogCallback callback) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(R.string.auth_required_title)
                .setMessage(message)
                .setPositiveButton(R.string.auth_login_login_button, (dialog, which) -> callback.onPositive())
                .setNegativeButton(R.string.unauthorized_like_dialog_negative, (dialog, which) -> callback.onNegative());
        return dialogBuilder.create();
    }

    /**
     * Resolves the resource through the given context, then delegates to the String version.
     */
    public AlertDialog createAuthRequiredDialogById(Context context, int messageRes, DialogCallback callback) {
        return createAuthRequiredDialog(context, context.getString(messageRes), callback);
    }

    /**
     * setCancelable(false) blocks back and outside taps, so the user must choose delete or cancel.
     */
    public AlertDialog createDeleteReviewDialog(Context context, DialogCallback callback) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(R.string.review_remove_title)
                .setMessage(R.string.review_remove_text)
                .setPositiveButton(R.string.common_action_delete, (dialog, which) -> callback.onPositive())
                .setNegativeButton(R.string.common_action_cancel, (dialog, which) -> callback.onNegative())
                .setCancelable(false);
        return dialogBuilder.create();
    }

    /**
     * Information only: the null listener lets the button just close the dialog.
     */
    public AlertDialog createReportedReviewDialog(Context context) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(R.string.reported_review_dialog_title)
                .setMessage(R.string.review_report_thanks_desc)
                .setPositiveButton(R.string.common_action_good, null);
        return dialogBuilder.create();
    }

    public AlertDialog createAdultContentDialog(Context context, int age, DialogCallback callback) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // age fills both the plural years phrase in the message and the positive button label;
        // with age 18, for example, getQuantityString picks the form for 18 and also formats 18
        // into it.
        builder
                .setMessage(context.getString(R.string.adult_content_request_text, context.getResources().getQuantityString(R.plurals.plural_years, age, age)))
                .setPositiveButton(context.getString(R.string.adult_content_request_positive_text, age), (dialog, which) -> {
                    // Tracking runs on each confirm tap, before the callback.
                    Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.CONFIRM_RATING_AGREEMENT);
                    callback.onPositive();
                })
                .setNegativeButton(R.string.common_no, (dialog, which) -> {
                    // Rejection is tracked the same way before onNegative runs.
                    Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.REJECT_RATING_AGREEMENT);
                    callback.onNegative();
                });
        return builder.create();
    }

    public AlertDialog createPhoneAgreementDialog(Context context, DialogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.phone_usage_agreement_title)
                .setMessage(R.string.phone_usage_agreement_text)
                .setPositiveButton(R.string.phone_usage_agreement_positive_text, (dialog, which) -> callback.onPositive())
                .setNegativeButton(R.string.common_action_cancel, (dialog, which) -> callback.onNegative());
        return builder.create();
    }

    /**
     * Only onPositive must be implemented; onNegative does nothing by default, so callers can
     * ignore the negative button.
     */
    public interface DialogCallback {
        void onPositive();
        default void onNegative() {}
    }

}
