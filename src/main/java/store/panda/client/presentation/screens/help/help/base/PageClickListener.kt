/*
 * Callbacks for a tapped help page: a section when it has nested items, otherwise a single
 * question.
 */
package store.panda.client.presentation.screens.help.help.base

import store.panda.client.data.model.HelpPage

interface PageClickListener {
    fun onSectionOpened(page: HelpPage)
    fun onQuestionSelected(page: HelpPage)
}
