/*
 * Screen contract the details presenter calls to fill content, toggle the rating bar, open media
 * and handle sign-in for rating.
 */
package store.panda.client.presentation.screens.help.help.details

import store.panda.client.data.model.HelpPage
import store.panda.client.presentation.screens.help.help.base.BaseHelpView

interface PageDetailsView : BaseHelpView {
    fun showBlocks(page: HelpPage)

    fun setUsefulVisible(visible: Boolean)

    fun showHelpPage(helpPage: HelpPage)

    fun showFullscreenImage(media: String)

    fun showVideo(media: String)

    fun showAuthRequiredDialog()

    fun showFeedbackDoneMessage()

    fun showAuthorizationScreen()
}
