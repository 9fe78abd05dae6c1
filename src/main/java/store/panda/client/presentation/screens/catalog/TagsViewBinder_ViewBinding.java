/*
 * ButterKnife binding for a TagsViewBinder that assigns its three required views: the tag icon,
 * the title text and the delete button. A missing id or wrong type fails in the constructor.
 * unbind nulls all three fields and throws IllegalStateException if called again.
 */
package store.panda.client.presentation.screens.catalog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class TagsViewBinder_ViewBinding implements Unbinder {
  private TagsViewBinder target;

  public TagsViewBinder_ViewBinding(TagsViewBinder target, View source) {
    this.target = target;

    // Each lookup is required, so a tag layout missing any of these ids cannot be bound.
    target.imageViewTagIcon = Utils.findRequiredViewAsType(source, R.id.imageViewTagIcon, "field 'imageViewTagIcon'", ImageView.class);
    target.textViewTagTitle = Utils.findRequiredViewAsType(source, R.id.textViewTagTitle, "field 'textViewTagTitle'", TextView.class);
    target.imageButtonTagDelete = Utils.findRequiredViewAsType(source, R.id.imageButtonTagDelete, "field 'imageButtonTagDelete'", ImageButton.class);
  }

  @Override
  public void unbind() {
    TagsViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewTagIcon = null;
    target.textViewTagTitle = null;
    target.imageButtonTagDelete = null;
  }
}
