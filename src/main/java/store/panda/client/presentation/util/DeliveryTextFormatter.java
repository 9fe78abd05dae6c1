/*
 * Builds delivery strings for a DeliveryOption from string resources. One string is a date range
 * made from the option's earliest and latest due dates. The other combines a pluralized day count
 * with the delivery price formatted by PriceFormatter. formatDeliveryInterval is the non-v2
 * shortcut to the date-range method.
 */
package store.panda.client.presentation.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import ru.pandao.client.R;

import store.panda.client.data.model.DeliveryOption;

public class DeliveryTextFormatter {

    public static String formatDeliveryInterval(Context context, DeliveryOption option) {
        return formatDeliveryDateRange(context, option, false);
    }

    public static String formatDeliveryDateRange(Context context, DeliveryOption option, boolean v2) {
        // Prints the day, then the full month name in the device locale. A new formatter is made
        // on each call.
        final DateFormat format = new SimpleDateFormat("d MMMM", Locale.getDefault());
        return context.getString(v2 ? R.string.delivery_interval_format_v2 : R.string.delivery_interval_format,
                format.format(option.getDueDateMin()),
                format.format(option.getDueDateMax()));
    }

    public static String formatDeliveryInfo(Context context, DeliveryOption option, boolean freeDelivery) {
        // The maximum day count picks the plural form, and both minimum and maximum are passed as
        // format arguments. The zero-days string resource is handed to PluralFormatter along with
        // them.
        return context.getString(freeDelivery ? R.string.cart_delivery_info_free : R.string.cart_delivery_info,
                PluralFormatter.formatPlural(
                        context,
                        R.plurals.plural_delivery_max_min_days,
                        R.string.delivery_days_count_zero,
                        option.getDaysCountMax(),
                        new Object[]{option.getDaysCountMin(), option.getDaysCountMax()}),
                PriceFormatter.formatPrice(option.getPrice(), context));
    }
}
