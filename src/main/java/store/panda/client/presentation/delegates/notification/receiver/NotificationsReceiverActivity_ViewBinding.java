/*
 * Connects the buttonBackToCatalogue view to the activity's onBackToCatalogueButtonClicked through
 * a debouncing click listener. unbind removes that listener and drops both references. A second
 * unbind throws IllegalStateException because target is already null.
 */
package store.panda.client.presentation.delegates.notification.receiver;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class NotificationsReceiverActivity_ViewBinding implements Unbinder {
  private NotificationsReceiverActivity target;

  private View view;

  public NotificationsReceiverActivity_ViewBinding(NotificationsReceiverActivity target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id; the text names the bound method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.buttonBackToCatalogue, "method 'onBackToCatalogueButtonClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackToCatalogueButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view.setOnClickListener(null);
    view = null;
  }
}
