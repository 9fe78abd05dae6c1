/*
 * Pager adapter with one OrdersFragment page each for active, completed and cancelled orders,
 * using each status's title in upper case as the page label.
 */
package store.panda.client.presentation.screens.orders.order.pager

import android.content.Context
import android.content.res.Resources
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import store.panda.client.presentation.screens.orders.order.screen.item.OrdersFragment

class OrdersPagerAdapter(context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    private val resources: Resources = context.resources
    /**
     * This array fixes the page order: index i maps to statuses[i] for fragments, titles and
     * getStatus.
     */
    private val statuses = arrayOf(OrderStatus.ACTIVE, OrderStatus.COMPLETED, OrderStatus.CANCELLED)

    // Number of pages
    override fun getCount(): Int {
        return statuses.size
    }

    // Fragment shown on the page
    override fun getItem(position: Int): Fragment =
        OrdersFragment.newInstance(statuses[position])

    /**
     * Throws ArrayIndexOutOfBoundsException for any index outside 0 to 2.
     */
    fun getStatus(currentItem: Int): OrderStatus {
        return statuses[currentItem]
    }

    // Title of the page
    override fun getPageTitle(position: Int): CharSequence {
        // uppercase() with no argument uses the invariant locale, not the activity's localized
        // one.
        return resources.getString(statuses[position].titleId).uppercase()
    }
}
