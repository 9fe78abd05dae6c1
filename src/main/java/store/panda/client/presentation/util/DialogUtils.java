/*
 * Builds ready-made dialogs that callers still have to show. These are a non-cancelable progress
 * dialog, whose message comes from a string, a resource id or a default resource, and a one-button
 * alert. The last is a quantity dialog wrapping a NumberPicker, which reports back through
 * NumberPickerListener.
 */
package store.panda.client.presentation.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import ru.pandao.client.R;

public class DialogUtils {

    public static ProgressDialog createProgressDialog(Context context) {
        return createProgressDialog(context, context.getString(R.string.dialog_progress_message));
    }

    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // Back presses and outside touches do not close it, so the caller must dismiss it.
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public static ProgressDialog createProgressDialog(Context context, int messageResource) {
        return createProgressDialog(context, context.getString(messageResource));
    }

    public static AlertDialog createAlertDialog(Context context, String title, String message, DialogInterface.OnClickListener onPositiveButtonClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.dialog_action_ok, onPositiveButtonClickListener);
        return builder.create();
    }

    public static AlertDialog createNumberPickerDialog(Context context, int max, int value, int min, NumberPickerListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.dialog_number_picker, null);
        NumberPicker numberPicker = (NumberPicker) contentView.findViewById(R.id.numberPicker);
        // The picker neither saves nor restores its own view state, so the max, min and value set
        // below are what it shows.
        numberPicker.setSaveFromParentEnabled(false);
        numberPicker.setSaveEnabled(false);
        numberPicker.setMaxValue(max);
        numberPicker.setMinValue(min);
        numberPicker.setValue(value);
        numberPicker.setWrapSelectorWheel(true);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(R.string.cart_set_product_amount_title);
        dialogBuilder.setPositiveButton(R.string.cart_add_dialog, (dialog, which) -> {
            // Clearing focus commits any number typed into the picker's text field before getValue
            // reads it.
            numberPicker.clearFocus();
            listener.onValueSelected(numberPicker.getValue());
        });
        dialogBuilder.setNegativeButton(R.string.common_action_cancel, (dialog, which) -> numberPicker.clearFocus());
        // Fires whenever the dialog closes, including after either button. When the user confirms,
        // onDismiss therefore follows onValueSelected.
        dialogBuilder.setOnDismissListener(dialog -> listener.onDismiss());
        dialogBuilder.setView(contentView);

        return dialogBuilder.create();
    }

    /**
     * Receives the confirmed quantity and, separately, notice that the dialog has closed.
     */
    public interface NumberPickerListener {
        void onValueSelected(int value);
        void onDismiss();
    }
}
