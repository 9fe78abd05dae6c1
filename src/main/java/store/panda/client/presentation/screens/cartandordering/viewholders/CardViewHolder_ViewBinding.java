/*
 * Resolves the card row's icon, number and radio button views into the holder's fields, and clears
 * them again on unbind.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public class CardViewHolder_ViewBinding implements Unbinder {
  private CardViewHolder target;

  public CardViewHolder_ViewBinding(CardViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is of another class, naming
    // the field in the message.
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
    target.textViewNumber = Utils.findRequiredViewAsType(source, R.id.textViewNumber, "field 'textViewNumber'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CardViewHolder target = this.target;
    // target is nulled before the fields, so a repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released independently of the holder.
    target.imageViewIcon = null;
    target.textViewNumber = null;
    target.radioButton = null;
  }
}
