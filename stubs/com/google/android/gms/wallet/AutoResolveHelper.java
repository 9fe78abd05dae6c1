// Stand-in for com.google.android.gms.wallet.AutoResolveHelper (play-services-wallet, not served by
// any registry): when the payment task completes it delivers the outcome to the activity's
// onActivityResult (RESULT_OK with the PaymentData, or RESULT_ERROR with the Status), on the main
// looper.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

/**
 * Turns a finished payment task into an onActivityResult call on the main looper, invoked by
 * reflection, and reports a failure as RESULT_ERROR with the status kept in two extras.
 */
public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;

    private static final String EXTRA_STATUS_CODE = "com.google.android.gms.wallet.status.code";
    private static final String EXTRA_STATUS_MESSAGE = "com.google.android.gms.wallet.status.message";

    private AutoResolveHelper() {
    }

    /**
     * Nothing is shown to the user: the task's outcome goes straight to onActivityResult, whereas
     * the library first starts any resolution the task asks for, such as the payment sheet.
     */
    public static void resolveTask(Task<PaymentData> task, final Activity activity, final int requestCode) {
        task.addOnCompleteListener(new OnCompleteListener<PaymentData>() {
            @Override
            public void onComplete(Task<PaymentData> done) {
                Intent data = new Intent();
                int resultCode;
                if (done.isSuccessful()) {
                    done.getResult().putInto(data);
                    resultCode = Activity.RESULT_OK;
                } else if (done.isCanceled()) {
                    resultCode = Activity.RESULT_CANCELED;
                } else {
                    Exception e = done.getException();
                    Status status = e instanceof ApiException
                            ? new Status(((ApiException) e).getStatusCode(), ((ApiException) e).getStatusMessage())
                            : new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(e));
                    data.putExtra(EXTRA_STATUS_CODE, status.getStatusCode());
                    data.putExtra(EXTRA_STATUS_MESSAGE, status.getStatusMessage());
                    resultCode = RESULT_ERROR;
                }
                deliver(activity, requestCode, resultCode, data);
            }
        });
    }

    public static Status getStatusFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_STATUS_CODE)) {
            return null;
        }
        return new Status(data.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.INTERNAL_ERROR),
                data.getStringExtra(EXTRA_STATUS_MESSAGE));
    }

    private static void deliver(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod(
                            "onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, requestCode, resultCode, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot deliver the payment result", e);
                }
            }
        });
    }
}
