/*
 * Lists the three outcomes the receiver presenter can ask its screen to show.
 */
package store.panda.client.presentation.delegates.notification.receiver

import store.panda.client.data.model.PushModel
import store.panda.client.presentation.base.MvpView

interface NotificationsReceiverView : MvpView {

    fun showAlertScreen()
    fun showCatalogueScreen()
    fun showTargetScreen(pushModel: PushModel?)

}
