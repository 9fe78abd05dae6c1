/*
 * Looks up the activity's toolbar, message text, resend button, timer text and code input by id in
 * the source view and assigns them to the activity's fields. unbind nulls all five fields and the
 * target, and throws if it runs twice. Each lookup fails when its id is missing or the view has a
 * different type, so the activity layout must provide all five.
 */
package store.panda.client.presentation.screens.phoneverification;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class PhoneVerificationActivity_ViewBinding implements Unbinder {
    private PhoneVerificationActivity target;

    public PhoneVerificationActivity_ViewBinding(PhoneVerificationActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.textViewPhoneVerificationMessage = Utils.findRequiredViewAsType(source, R.id.textViewPhoneVerificationMessage, "field 'textViewPhoneVerificationMessage'", TextView.class);
        target.buttonPhoneVerificationRepeat = Utils.findRequiredViewAsType(source, R.id.buttonPhoneVerificationRepeat, "field 'buttonPhoneVerificationRepeat'", Button.class);
        target.textViewPhoneVerificationTimer = Utils.findRequiredViewAsType(source, R.id.textViewPhoneVerificationTimer, "field 'textViewPhoneVerificationTimer'", TextView.class);
        // The code input is cast to EditText, so the view with this id must be an EditText or a
        // subclass of it.
        target.viewCodeInput = Utils.findRequiredViewAsType(source, R.id.viewCodeInput, "field 'viewCodeInput'", EditText.class);
    }

    @Override
    public void unbind() {
        PhoneVerificationActivity target = this.target;
        // After this check, target is cleared before the fields, so even a failure part way
        // through leaves later unbind calls rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.textViewPhoneVerificationMessage = null;
        target.buttonPhoneVerificationRepeat = null;
        target.textViewPhoneVerificationTimer = null;
        target.viewCodeInput = null;
    }
}
