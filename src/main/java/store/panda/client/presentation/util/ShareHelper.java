/*
 * Opens the system share chooser with a link sent as plain text and the app name as the chooser
 * title.
 */
package store.panda.client.presentation.util;

import android.content.Context;
import android.content.Intent;

import timber.log.Timber;

public class ShareHelper {

    public void share(Context context, String link) {
        // Passes false, so the context should be an Activity; a non-Activity context needs the
        // NEW_TASK flag to start the chooser.
        shareAsNewTask(context, link, false);
    }

    public void shareAsNewTask(Context context, String link, boolean isNewTask) {
        final String shareTitle = PriceFormatter.getAppName(context);
        // The link is sent with a trailing newline.
        final String linkOrText = String.format("%s\n", link);
        Timber.d("share: " + linkOrText, new Object[0]);

        final Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.TEXT", linkOrText);

        final Intent share = Intent.createChooser(shareIntent, shareTitle);
        // Set when the caller starts the chooser from outside an Activity task.
        if (isNewTask) {
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(share);
    }
}
