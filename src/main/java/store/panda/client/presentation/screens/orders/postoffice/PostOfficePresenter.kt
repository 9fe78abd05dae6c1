package store.panda.client.presentation.screens.orders.postoffice

import java.util.Calendar

import store.panda.client.data.model.PostOffice
import store.panda.client.presentation.base.BasePresenter

class PostOfficePresenter : BasePresenter<PostOfficeView>() {

    fun loadPostOffice(postOffice: PostOffice) {
        val calendar = Calendar.getInstance()
        // Calendar uses 1 for Sunday through 7 for Saturday, in the default time zone.
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // Sunday is 1st day of week but we setup 7 as Sunday for ui logic.
        val today = if (dayOfWeek > 1) dayOfWeek - 1 else 7
        // Monday: 2 becomes 1, Saturday: 7 becomes 6, Sunday: 1 becomes 7.
        view.showPostOffice(postOffice, today)
    }

    fun openMap(postOffice: PostOffice) {
        view.openMap(postOffice)
    }

    override fun onDetach() {
        // Not implemented.
    }

    fun onCloseClicked() {
        // Does nothing when no view is attached.
        view?.close()
    }
}
