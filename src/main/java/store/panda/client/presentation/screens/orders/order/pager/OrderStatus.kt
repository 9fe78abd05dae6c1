/*
 * Order status filters, each pairing a string value with a title string resource;
 * PROTECTION_PROLONGATION reuses the title of ALL.
 */
package store.panda.client.presentation.screens.orders.order.pager

import android.support.annotation.StringRes
import ru.pandao.client.R

enum class OrderStatus(val value: String, @StringRes val titleId: Int) {
    ACTIVE(value = "active", titleId = R.string.orders_active_orders_screen_title),
    COMPLETED(value = "completed", titleId = R.string.orders_completed_orders_screen_title),
    CANCELLED(value = "cancelled", titleId = R.string.orders_cancelled_orders_screen_title),
    ALL(value = "all", titleId = R.string.orders_status_all),
    PROTECTION_PROLONGATION(value = "ordersWithAvailableProtectionProlongation", titleId = R.string.orders_status_all);
}
