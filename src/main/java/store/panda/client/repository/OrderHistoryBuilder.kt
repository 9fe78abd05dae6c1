/*
 * Chooses the info header for an order history tab: the protection prolongation tab gets a
 * protection notice, and every other status gets a status explanation with a details button. Each
 * header appears until onOrderHistoryTypeSelected sets its preference flag, after which
 * createOrderHistoryItem returns null for that kind, so the two kinds are dismissed independently.
 */
package store.panda.client.repository

import ru.pandao.client.R
import store.panda.client.data.model.ButtonInfoBlock
import store.panda.client.data.model.InfoBlock
import store.panda.client.local.DeviceInfo
import store.panda.client.local.PreferencesStorage
import store.panda.client.presentation.screens.orders.order.pager.OrderStatus

class OrderHistoryBuilder(
    private val resourceManager: DeviceInfo,
    private val preferencesHelper: PreferencesStorage,
    private val userProvider: UserProfileRepository
) {

    fun onOrderHistoryTypeSelected(orderHistoryType: OrderStatus) {
        when (orderHistoryType) {
            OrderStatus.PROTECTION_PROLONGATION -> preferencesHelper.setProtectionFullShown()
            else -> preferencesHelper.setProtectionPreviewShown()
        }
    }

    fun createOrderHistoryItem(orderHistoryType: OrderStatus): InfoBlock? {
        return when (orderHistoryType) {
            OrderStatus.PROTECTION_PROLONGATION -> createProtectionItem()
            else -> createStatusItem()
        }
    }

    private fun createProtectionItem(): InfoBlock? {
        // Falls back to 15 days when no user is cached; the count picks the plural form and is
        // also its format argument, so 15 fills the template with the plural text for 15.
        val days = userProvider.getCachedUser()?.protectionProlongationDays ?: 15
        return if (preferencesHelper.isProtectionFullShown()) {
            null
        } else {
            InfoBlock(
                R.drawable.ic_info_protection,
                resourceManager.getString(R.string.product_options_protection),
                String.format(
                    resourceManager.getString(R.string.orders_protection_header_description),
                    resourceManager.getQuantityString(R.plurals.plural_product_days_short, days, days)
                )
            )
        }
    }

    private fun createStatusItem(): InfoBlock? {
        return if (preferencesHelper.isProtectionPreviewShown()) {
            null
        } else {
            // Unlike the protection block, no third text is passed here, only a button titled from
            // resources.
            InfoBlock(
                R.drawable.ic_info_box,
                resourceManager.getString(R.string.orders_statuses_header_title),
                null,
                ButtonInfoBlock(resourceManager.getString(R.string.orders_statuses_header_details_button_title))
            )
        }
    }
}
