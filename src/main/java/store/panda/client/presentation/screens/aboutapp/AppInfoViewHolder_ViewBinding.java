package store.panda.client.presentation.screens.aboutapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

/**
 * Fills the holder's @BindView fields from the inflated layout by id. Written by hand in the style
 * of ButterKnife's generated bindings, since AppInfoViewHolder is Kotlin and had none.
 */
public class AppInfoViewHolder_ViewBinding implements Unbinder {
    private AppInfoViewHolder target;

    public AppInfoViewHolder_ViewBinding(AppInfoViewHolder target, View source) {
        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewTitle'", TextView.class);
        target.textViewSubtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'textViewSubtitle'", TextView.class);
        target.viewNotification = Utils.findRequiredView(source, R.id.notification_view, "field 'viewNotification'");
    }

    @Override
    public void unbind() {
        AppInfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.textViewSubtitle = null;
        target.viewNotification = null;
    }
}
