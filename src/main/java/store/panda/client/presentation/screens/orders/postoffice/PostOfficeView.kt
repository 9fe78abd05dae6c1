/*
 * Callbacks PostOfficePresenter uses to render the office with today's weekday, open the map, or
 * close.
 */
package store.panda.client.presentation.screens.orders.postoffice

import store.panda.client.data.model.PostOffice
import store.panda.client.presentation.base.MvpView

interface PostOfficeView : MvpView {
    fun showPostOffice(postOffice: PostOffice, today: Int)
    fun openMap(postOffice: PostOffice)
    fun close()
}
