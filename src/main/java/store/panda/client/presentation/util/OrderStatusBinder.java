/*
 * Fills an OrderStatusView from an OrderStatus. bindStatus sets the text, wrapping it in the
 * delivered template for DELIVERED codes, and shows the view only for AT_THE_POST_OFFICE. It
 * colors the text from the status's hex color and falls back to the taupe resource when that color
 * is empty or cannot be parsed.
 */
package store.panda.client.presentation.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import timber.log.Timber;

import ru.pandao.client.R;

import store.panda.client.data.model.OrderStatus;
import store.panda.client.presentation.views.OrderStatusView;

public class OrderStatusBinder {

    public static void clearStatusView(OrderStatusView statusView) {
        statusView.resetAnimation();
    }

    public static void bindStatus(OrderStatusView statusView, OrderStatus status) {
        boolean delivered = OrderStatus.StatusCode.DELIVERED == OrderStatus.StatusCode.resolveCode(status.getStatusCode());
        // Both flags come from resolveCode applied to the same raw status code.
        boolean afterDelivered = OrderStatus.StatusCode.AT_THE_POST_OFFICE == OrderStatus.StatusCode.resolveCode(status.getStatusCode());
        String statusText = status.getStatus();

        if (delivered) {
            // The server's status text becomes the format argument of order_status_delivered.
            statusText = statusView.getContext().getString(R.string.order_status_delivered, statusText);
        }

        if (afterDelivered) {
            statusView.show();
        } else {
            // Every other code hides the view, including DELIVERED.
            statusView.hide();
        }

        statusView.setText(statusText);
        applyTextColor(statusView, status);
    }

    public static String getStatusText(OrderStatus status) {
        final String statusText = status.getStatus();
        return statusText;
    }

    public static int resolveBackgroundColor(Context context, OrderStatus status) {
        final String colorHex = status.getBackgroundColor();
        int color = context.getResources().getColor(R.color.taupe);
        if (!TextUtils.isEmpty(colorHex)) {
            try {
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB, so "#FF0000" gives
                // opaque red. Input it rejects throws; the exception is logged at debug level and
                // the taupe default is kept.
                color = Color.parseColor(colorHex);
            } catch (Exception e) {
                Timber.d(e);
            }
        }
        return color;
    }

    public static void applyTextColor(OrderStatusView statusView, OrderStatus status) {
        // The text color is the status's background color value, resolved as above.
        statusView.setTextColor(resolveBackgroundColor(statusView.getContext(), status));
    }

}
