/*
 * Butter Knife binding for BaseAttachViewHolder. The constructor looks up four views by id and
 * assigns them to the holder's fields, and findRequiredViewAsType throws if a view is missing or
 * has another type. unbind clears them, and it can run only once per binding.
 */
package store.panda.client.presentation.screens.chat.adapter.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class BaseAttachViewHolder_ViewBinding implements Unbinder {
  private BaseAttachViewHolder target;

  public BaseAttachViewHolder_ViewBinding(BaseAttachViewHolder target, View source) {
    this.target = target;

    // The layout id bubbleLayout feeds the field named viewFlipper.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.bubbleLayout, "field 'viewFlipper'", ViewFlipper.class);
    target.textViewFileName = Utils.findRequiredViewAsType(source, R.id.textViewFileName, "field 'textViewFileName'", TextView.class);
    target.imageViewAttach = Utils.findRequiredViewAsType(source, R.id.imageViewAttach, "field 'imageViewAttach'", ImageView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseAttachViewHolder target = this.target;
    // After the first unbind the target is null, so a second call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.textViewFileName = null;
    target.imageViewAttach = null;
    target.textViewTime = null;
  }
}
