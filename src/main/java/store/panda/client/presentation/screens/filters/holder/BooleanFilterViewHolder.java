/*
 * RecyclerView row holder whose single checkbox field is filled by its view binding class.
 */
package store.panda.client.presentation.screens.filters.holder;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

public class BooleanFilterViewHolder extends RecyclerView.ViewHolder {

  CheckBox checkBox;

  protected BooleanFilterViewHolder() {
    super(null);
  }
}
