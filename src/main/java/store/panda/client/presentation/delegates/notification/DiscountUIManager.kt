/*
 * Keeps the set of registered discount screens. PreloadDataManager asks whether any are registered
 * and, if so, refreshes them instead of posting a notification.
 */
package store.panda.client.presentation.delegates.notification

class DiscountUIManager {

    /**
     * A HashSet ignores duplicate registrations, so one unregister call removes the screen.
     */
    private val screens = HashSet<DiscountScreen>()

    fun register(screen: DiscountScreen) {
        screens.add(screen)
    }

    fun unregister(screen: DiscountScreen) {
        screens.remove(screen)
    }

    fun hasScreens(): Boolean {
        return screens.isNotEmpty()
    }

    fun notifyScreens() {
        screens.forEach { it.refresh() }
    }

}
