/*
 * Lists the notification tabs, each pairing a string value with a title string resource.
 */
package store.panda.client.data.model

import ru.pandao.client.R

enum class NotificationTab(val value: String, val titleId: Int) {
    PROMOS("promos", R.string.notifications_tab_promos_title),
    ORDERS("orders", R.string.notifications_tab_orders_title);
}
