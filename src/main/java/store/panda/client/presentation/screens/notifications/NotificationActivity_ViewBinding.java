/*
 * Binds NotificationActivity's toolbar, view pager and tab layout fields to views in the given
 * source at construction, each required to exist with the expected type. unbind clears the three
 * fields and the stored target, and calling it a second time throws IllegalStateException.
 */
package store.panda.client.presentation.screens.notifications;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import ru.pandao.client.R;

import store.panda.client.presentation.views.MarkedTabLayout;

public final class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.markedTabLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.markedTabLayout, "field 'markedTabLayout'", MarkedTabLayout.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // A null target here means unbind already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
    target.markedTabLayout = null;
  }
}
