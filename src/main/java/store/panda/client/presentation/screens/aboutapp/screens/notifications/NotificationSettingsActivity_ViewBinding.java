/*
 * Connects NotificationSettingsActivity to its toolbar, view flipper, coordinator layout, the
 * push, SMS and email switches and the retry button. Either constructor fills every field before
 * returning, so the activity can use them right after binding. unbind nulls the same seven fields
 * and may run only once; a second call throws.
 */
package store.panda.client.presentation.screens.aboutapp.screens.notifications;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

/**
 * Fills the activity's @BindView fields from the inflated layout by id. Written by hand in the style
 * of ButterKnife's generated bindings, since NotificationSettingsActivity is Kotlin and had none.
 */
public class NotificationSettingsActivity_ViewBinding implements Unbinder {
    private NotificationSettingsActivity target;

    /**
     * Binds against the window's decor view, which holds the content only after setContentView; if
     * called earlier, the first lookup throws.
     */
    public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotificationSettingsActivity_ViewBinding(NotificationSettingsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        // The three switches must be SwitchCompat views; a plain Switch under these ids fails the
        // type check.
        target.switchPushEnabled = Utils.findRequiredViewAsType(source, R.id.switch_push_enabled, "field 'switchPushEnabled'", SwitchCompat.class);
        target.switchSMSEnabled = Utils.findRequiredViewAsType(source, R.id.switch_sms_enabled, "field 'switchSMSEnabled'", SwitchCompat.class);
        target.switchEmailsEnabled = Utils.findRequiredViewAsType(source, R.id.switch_emails_enabled, "field 'switchEmailsEnabled'", SwitchCompat.class);
        target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.button_retry, "field 'buttonRetry'", Button.class);
    }

    @Override
    public void unbind() {
        NotificationSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes the guard above catch any later call.
        this.target = null;

        target.toolbar = null;
        target.viewFlipper = null;
        target.coordinatorLayout = null;
        target.switchPushEnabled = null;
        target.switchSMSEnabled = null;
        target.switchEmailsEnabled = null;
        target.buttonRetry = null;
    }
}
