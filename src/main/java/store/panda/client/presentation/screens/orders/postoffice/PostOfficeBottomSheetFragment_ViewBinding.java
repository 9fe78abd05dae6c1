/*
 * Looks up the seven views of the post office bottom sheet inside the source view and assigns them
 * to PostOfficeBottomSheetFragment's fields. unbind sets them back to null so the fragment keeps
 * no references to a discarded view hierarchy. Each lookup throws if its id is missing or the view
 * has another type, so the layout must contain all seven.
 */
package store.panda.client.presentation.screens.orders.postoffice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class PostOfficeBottomSheetFragment_ViewBinding implements Unbinder {
  private PostOfficeBottomSheetFragment target;

  public PostOfficeBottomSheetFragment_ViewBinding(PostOfficeBottomSheetFragment target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    target.textViewPhones = Utils.findRequiredViewAsType(source, R.id.textViewPhones, "field 'textViewPhones'", TextView.class);
    target.buttonShowMap = Utils.findRequiredViewAsType(source, R.id.buttonShowMap, "field 'buttonShowMap'", Button.class);
    target.viewClose = Utils.findRequiredViewAsType(source, R.id.viewClose, "field 'viewClose'", ImageView.class);
    // Despite its name, textViewWorkingHours is bound as a RecyclerView, so the layout's view with
    // this id must be a RecyclerView or binding fails.
    target.textViewWorkingHours = Utils.findRequiredViewAsType(source, R.id.textViewWorkingHours, "field 'textViewWorkingHours'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostOfficeBottomSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes any second unbind hit the exception
    // above.
    this.target = null;

    target.textViewTitle = null;
    target.textViewName = null;
    target.textViewAddress = null;
    target.textViewPhones = null;
    target.buttonShowMap = null;
    target.viewClose = null;
    target.textViewWorkingHours = null;
  }
}
