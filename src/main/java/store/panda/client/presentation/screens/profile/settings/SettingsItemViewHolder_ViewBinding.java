/*
 * Binds a settings row's title, value and notification views from the row view into the view
 * holder and clears them on unbind. The title must be a VectorsSupportTextView and the value a
 * TextView, while the notification can be any View. Unbind drops the holder before nulling its
 * fields, so calling it twice throws IllegalStateException.
 */
package store.panda.client.presentation.screens.profile.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.pandao.client.R;

import store.panda.client.presentation.views.VectorsSupportTextView;

public final class SettingsItemViewHolder_ViewBinding implements Unbinder {

    private SettingsItemViewHolder target;

    public SettingsItemViewHolder_ViewBinding(SettingsItemViewHolder target, View view) {
        this.target = target;

        target.textViewSettingsTitle = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.textViewSettingsTitle, "field 'textViewSettingsTitle'", VectorsSupportTextView.class);
        target.textViewValue = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.textViewValue, "field 'textViewValue'", TextView.class);
        target.viewNotification = butterknife.internal.Utils.findRequiredView(view, R.id.viewNotification, "field 'viewNotification'");

    }

    @Override
    public void unbind() {
        SettingsItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.textViewSettingsTitle = null;
        target.textViewValue = null;
        target.viewNotification = null;
    }
}
