/*
 * Binds the settings screen's views from a root view into the activity's fields on construction
 * and clears them on unbind. Every lookup is required, so a layout missing any of these ids fails
 * at construction instead of leaving a null field. Unbind forgets the target before nulling its
 * fields, so a second unbind throws.
 */
package store.panda.client.presentation.screens.profile.settings;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import ru.pandao.client.R;

public final class SettingsActivity_ViewBinding implements Unbinder {

    private SettingsActivity target;

    public SettingsActivity_ViewBinding(SettingsActivity target, View view) {
        this.target = target;

        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.buttonProfileOut = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.buttonProfileOut, "field 'buttonProfileOut'", Button.class);
        target.textViewAppVersion = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.textViewAppVersion, "field 'textViewAppVersion'", TextView.class);
        target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.recyclerViewMenuItems, "field 'recyclerView'", RecyclerView.class);
        // rootView is bound as a plain View, with no type check, unlike the typed lookups above.
        target.rootView = butterknife.internal.Utils.findRequiredView(view, R.id.rootView, "field 'rootView'");
    }

    @Override
    public void unbind() {
        SettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
        target.buttonProfileOut = null;
        target.textViewAppVersion = null;
        target.recyclerView = null;
        target.rootView = null;
    }
}
