/*
 * Binds six views of one notification list row to its view holder's fields and releases them on
 * unbind. Five are checked against a widget type, while the container is taken as a plain View.
 */
package store.panda.client.presentation.screens.notifications.tab;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationViewHolder target;

  public NotificationViewHolder_ViewBinding(NotificationViewHolder target,
      View source) {
    this.target = target;

    target.imageViewArrow = Utils.findRequiredViewAsType(source, R.id.imageViewArrow, "field 'imageViewArrow'", ImageView.class);
    target.textViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textViewDate, "field 'textViewDate'", TextView.class);
    target.imageViewPicture = Utils.findRequiredViewAsType(source, R.id.imageViewPicture, "field 'imageViewPicture'", ImageView.class);
    target.imageViewDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.imageViewDeliveryStatus, "field 'imageViewDeliveryStatus'", ImageView.class);
    // Only presence is checked here, so viewContainer may be any View subclass in the row layout.
    target.viewContainer = Utils.findRequiredView(source, R.id.viewContainer, "field 'viewContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationViewHolder target = this.target;
    // Unbinding twice throws because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the holder no longer keeps its row views
    // after unbinding.
    target.imageViewArrow = null;
    target.textViewMessage = null;
    target.textViewDate = null;
    target.imageViewPicture = null;
    target.imageViewDeliveryStatus = null;
    target.viewContainer = null;
  }
}
