/*
 * Converts 94 dp to pixels once, for the photo grid's height animation.
 */
package store.panda.client.presentation.views.photo

import store.panda.client.presentation.util.UiUtils

object PhotoBlockSizes {

    private val defaultSize = UiUtils.dpToPx(94)

    fun getDefaultSize() = defaultSize
}
