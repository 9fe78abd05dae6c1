/*
 * Callbacks the archive request presenter uses for its sheet: message and error text, progress,
 * slider reset, vibration and host reload.
 */
package store.panda.client.presentation.screens.aboutapp.screens.archiverequest

import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView

interface ArchiveRequestView : DismissibleView {

    fun showRequestMessage(text: String)

    fun showError(text: String)

    fun vibrate()

    fun reload()

    fun showLoading()

    fun hideLoading()

    fun resetSlider()
}
