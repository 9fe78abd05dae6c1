/*
 * Connects an UnauthorizedProfileFragment to the views inside its inflated layout. The constructor
 * looks up each view by id and stores it in the matching fragment field, and unbind clears those
 * fields.
 */
package store.panda.client.presentation.screens.profile;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class UnauthorizedProfileFragment_ViewBinding implements Unbinder {
  private UnauthorizedProfileFragment target;

  public UnauthorizedProfileFragment_ViewBinding(UnauthorizedProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted name is used only in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.textViewAuthNeeded = Utils.findRequiredViewAsType(source, R.id.textViewAuthNeeded, "field 'textViewAuthNeeded'", TextView.class);
    target.buttonUnauthorizedEnter = Utils.findRequiredViewAsType(source, R.id.buttonUnauthorizedEnter, "field 'buttonUnauthorizedEnter'", Button.class);
    target.buttonMyPoints = Utils.findRequiredViewAsType(source, R.id.buttonMyPoints, "field 'buttonMyPoints'", TextView.class);
    target.textViewAppVersion = Utils.findRequiredViewAsType(source, R.id.textViewAppVersion, "field 'textViewAppVersion'", TextView.class);
    target.textViewUnauthorizedMessagesCounter = Utils.findRequiredViewAsType(source, R.id.textViewUnauthorizedMessagesCounter, "field 'textViewUnauthorizedMessagesCounter'", TextView.class);
    // The field name differs from the layout id recyclerViewMenuItems.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewMenuItems, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnauthorizedProfileFragment target = this.target;
    // A second unbind call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set by the constructor is nulled here, so both lists have to stay in step.
    target.toolbar = null;
    target.textViewAuthNeeded = null;
    target.buttonUnauthorizedEnter = null;
    target.buttonMyPoints = null;
    target.textViewAppVersion = null;
    target.textViewUnauthorizedMessagesCounter = null;
    target.recyclerView = null;
  }
}
