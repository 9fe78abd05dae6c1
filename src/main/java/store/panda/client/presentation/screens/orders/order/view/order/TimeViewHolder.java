/*
 * Formats a purchase item's date as day, month name, a localized label and time, for example 05
 * March <label> 14:30.
 */
package store.panda.client.presentation.screens.orders.order.view.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Locale;

import ru.pandao.client.R;

import store.panda.client.presentation.base.BaseViewHolder;
import store.panda.client.orders.purchase.item.PurchaseDateItem;

public class TimeViewHolder extends BaseViewHolder<PurchaseDateItem> {
    TextView textViewTime;

    /**
     * Field initializers run after super(itemView), so itemView is already set when the label is
     * read from its context.
     */
    private String timeLabel = itemView.getContext().getString(R.string.bonus_history_time_at);
    /**
     * The label sits between single quotes in the pattern so SimpleDateFormat prints it literally
     * and does not read its letters as format codes.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM '" + timeLabel + "' HH:mm", Locale.getDefault());

    public TimeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(PurchaseDateItem item) {
        textViewTime.setText(dateFormat.format(item.getDate()));
    }
}
