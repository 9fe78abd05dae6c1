/*
 * Assigns CountryViewHolder's nested RecyclerView and title TextView from views found by id in the
 * card layout, and nulls both on unbind; a second unbind throws.
 */
package store.panda.client.presentation.screens.delivery.adapter.delivery.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pandao.client.R;

public final class CountryViewHolder_ViewBinding implements Unbinder {
  private CountryViewHolder target;

  public CountryViewHolder_ViewBinding(CountryViewHolder target, View view) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is of another class, so
    // item_delivery_card_with_list must hold both views.
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(view, R.id.textViewTitle, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    CountryViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.textView = null;
  }
}
