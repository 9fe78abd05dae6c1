/*
 * Callback contract a diagnostic row uses to report a tap on the whole row or on its push button.
 */
package store.panda.client.presentation.util.diagnostic.adapter

import store.panda.client.data.model.DiagnosticItem

interface DiagnosticListener {
    fun onItemClicked(item: DiagnosticItem)
    fun onSendPushClicked(item: DiagnosticItem)
}
