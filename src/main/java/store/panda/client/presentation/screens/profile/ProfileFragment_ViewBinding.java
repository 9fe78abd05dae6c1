/*
 * Connects a ProfileFragment to the views inside its inflated layout. The constructor looks up
 * each view by id and stores it in the matching fragment field. unbind reverses this by clearing
 * those fields, so the fragment stops referring to the old view tree.
 */
package store.panda.client.presentation.screens.profile;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

import store.panda.client.presentation.views.AvaView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name only appears in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.avaViewProfilePhoto = Utils.findRequiredViewAsType(source, R.id.avaViewProfilePhoto, "field 'avaViewProfilePhoto'", AvaView.class);
    target.textViewProfileName = Utils.findRequiredViewAsType(source, R.id.textViewProfileName, "field 'textViewProfileName'", TextView.class);
    target.imageViewCharityMember = Utils.findRequiredViewAsType(source, R.id.imageViewCharityMember, "field 'imageViewCharityMember'", ImageView.class);
    // This field is bound with findRequiredView and is used as a plain View, so its type is not
    // checked.
    target.avaViewContainer = Utils.findRequiredView(source, R.id.avaViewContainer, "field 'avaViewContainer'");
    target.buttonMyPoints = Utils.findRequiredViewAsType(source, R.id.buttonMyPoints, "field 'buttonMyPoints'", TextView.class);
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.buttonRetry, "field 'buttonRetry'", Button.class);
    // The field name differs from the layout id recyclerViewMenuItems; renaming either one means
    // updating this lookup.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewMenuItems, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind call fails here instead of silently clearing fields on a fragment that may
    // already hold a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor set is nulled here, so this list has to stay in step with
    // the lookups above.
    target.toolbar = null;
    target.appBar = null;
    target.viewFlipper = null;
    target.avaViewProfilePhoto = null;
    target.textViewProfileName = null;
    target.imageViewCharityMember = null;
    target.avaViewContainer = null;
    target.buttonMyPoints = null;
    target.buttonRetry = null;
    target.recyclerView = null;
  }
}
