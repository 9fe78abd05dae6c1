/*
 * Shows a cart section heading: bind looks up a string resource using the section's getPosition()
 * value and puts it in the title view.
 */
package store.panda.client.presentation.screens.cartandordering.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import store.panda.client.presentation.screens.cartandordering.CartSectionTitle;

public class SectionTitleViewHolder extends RecyclerView.ViewHolder {

    TextView textViewTitle;

    public SectionTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(CartSectionTitle section) {
        // getPosition() must hold a valid string resource id, or getString throws.
        textViewTitle.setText(itemView.getContext().getString(section.getPosition()));
    }
}
