/*
 * Callbacks through which the archive-is-ready presenter drives its sheet, beyond
 * DismissibleView's dismissal.
 */
package store.panda.client.presentation.screens.aboutapp.screens.archiveisready

import store.panda.client.presentation.util.dismissiblebottomfragment.DismissibleView

interface ArchiveIsReadyView : DismissibleView {

    fun showUrl(url: String)

    fun copyLink()

    fun reload()
}
