/*
 * A routed help page with an optional search query carried along.
 */
package store.panda.client.presentation.screens.help.help.main

import store.panda.client.data.model.HelpPage

data class PageRoutingEntity(val helpPage: HelpPage, val query: String? = null)
