/*
 * Screen that DiscountUIManager refreshes when discount data arrives while the screen is
 * registered.
 */
package store.panda.client.presentation.delegates.notification

interface DiscountScreen {
    fun refresh()
}
