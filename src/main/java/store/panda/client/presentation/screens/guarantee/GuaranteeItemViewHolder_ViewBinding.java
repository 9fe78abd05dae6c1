package store.panda.client.presentation.screens.guarantee;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class GuaranteeItemViewHolder_ViewBinding implements Unbinder {
  private GuaranteeItemViewHolder target;

  /**
   * Fills the holder's view fields from source. A missing id makes the lookup throw, with the
   * quoted field name in the message.
   */
  public GuaranteeItemViewHolder_ViewBinding(GuaranteeItemViewHolder target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
  }

  /**
   * Nulls the fields so the holder drops its views. Calling unbind a second time throws.
   */
  @Override
  public void unbind() {
    GuaranteeItemViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textViewTitle = null;
    target.textViewDescription = null;
  }
}
