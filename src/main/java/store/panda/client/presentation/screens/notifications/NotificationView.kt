package store.panda.client.presentation.screens.notifications

import store.panda.client.data.model.NotificationTab
import store.panda.client.presentation.base.MvpView

interface NotificationView : MvpView {

    /**
     * Must be called before markType, which relies on the tabs set here.
     */
    fun setData(types: List<NotificationTab>)
    fun markType(type: NotificationTab, marked: Boolean)
}
