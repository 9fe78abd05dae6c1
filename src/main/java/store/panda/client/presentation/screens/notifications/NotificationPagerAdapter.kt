package store.panda.client.presentation.screens.notifications

import android.content.Context
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import store.panda.client.data.model.NotificationTab
import store.panda.client.presentation.screens.notifications.tab.NotificationTabFragment

class NotificationPagerAdapter(private val context: Context, fragmentManager: FragmentManager, private val notificationTypes: List<NotificationTab>) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Positions follow the order of the given list. An out-of-range position throws.
     */
    fun getTypeAt(position: Int) = notificationTypes[position]

    /**
     * Returns -1 for a type not in the list.
     */
    override fun getItemPosition(item: Any) = notificationTypes.indexOf(item)

    override fun getItem(i: Int) = NotificationTabFragment.newInstance(notificationTypes[i])

    override fun getCount() = notificationTypes.size

    /**
     * Upper-cased with the default locale, so titles depend on device language settings.
     */
    override fun getPageTitle(position: Int) = context.resources.getString(notificationTypes[position].titleId).uppercase(java.util.Locale.getDefault())

}
