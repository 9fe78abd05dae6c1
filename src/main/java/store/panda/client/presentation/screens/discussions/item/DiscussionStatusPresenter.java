/*
 * Styles a discussion status TextView from a status string. Each known status maps to a text
 * resource and a colour resource. Any other value, including null, shows the open status in
 * tangerine.
 */
package store.panda.client.presentation.screens.discussions.item;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import ru.pandao.client.R;

import store.panda.client.presentation.util.UiUtils;

public class DiscussionStatusPresenter {
    private TextView statusView;

    public DiscussionStatusPresenter(TextView statusView) {
        super();
        this.statusView = statusView;
    }

    /**
     * With withIcon set, the colour tints the view's first compound drawable (the left one) and
     * the background is left as it is. Without it, the colour fills the background.
     */
    private void applyStatus(int textRes, int colorRes, boolean withIcon) {
        this.statusView.setText(textRes);
        int color = ContextCompat.getColor(this.statusView.getContext(), colorRes);
        if(withIcon) {
            UiUtils.tintDrawable(this.statusView.getCompoundDrawables()[0], color);
        }
        else {
            this.statusView.setBackgroundColor(color);
        }
    }

    public void showStatus(String status, boolean withIcon) {
        // A switch on a null String throws, so null is replaced by a placeholder that falls
        // through to the default branch.
        if(status == null) {
            status = "empty";
        }

        switch(status) {
            case "customer_win": {
                this.applyStatus(R.string.dispute_status_customer_win, R.color.apple_green, withIcon);
                return;
            }
            case "vendor_win": {
                this.applyStatus(R.string.dispute_status_vendor_win, R.color.coral_red, withIcon);
                return;
            }
            // For example, "standoff" yields the standoff text in coral red, the same colour as
            // vendor_win.
            case "standoff": {
                this.applyStatus(R.string.dispute_status_standoff, R.color.coral_red, withIcon);
                return;
            }
            default: {
                this.applyStatus(R.string.discussions_status_open, R.color.tangerine, withIcon);
                return;
            }
        }
    }
}
