/*
 * Holds the views of one diagnostic row, which ButterKnife finds when the holder is created, and
 * fills them from an item on each bind. Taps on the row, and on the push button for type-1 items,
 * go to the shared listener together with the bound item.
 */
package store.panda.client.presentation.util.diagnostic.adapter.holder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.data.model.DiagnosticItem
import store.panda.client.presentation.util.diagnostic.adapter.DiagnosticListener

class DiagnosticItemViewHolder(
        view: View,
        private val listener: DiagnosticListener
) : RecyclerView.ViewHolder(view) {
    @BindView(R.id.textViewDiagnosticTitle) lateinit var textViewDiagnosticTitle: TextView
    @BindView(R.id.textViewDiagnosticValue) lateinit var textViewDiagnosticValue: TextView
    @BindView(R.id.linearLayoutRoot) lateinit var linearLayoutRoot: View
    @BindView(R.id.buttonSendPush) lateinit var buttonSendPush: TextView

    /**
     * Binding in init sets the lateinit fields before bind can run. Touching them earlier would
     * throw.
     */
    init {
        ButterKnife.bind(this, view)
    }

    fun bind(item: DiagnosticItem) {
        textViewDiagnosticTitle.text = item.title
        textViewDiagnosticValue.text = item.value

        // the push button is shown only for items of type 1
        if (item.type != 1) {
            // GONE is set explicitly because holders are recycled. Otherwise a holder that last
            // showed a type-1 item would keep a visible button wired to the old item.
            buttonSendPush.visibility = View.GONE
        } else {
            buttonSendPush.visibility = View.VISIBLE
            buttonSendPush.setOnClickListener({ listener.onSendPushClicked(item) })
        }

        // Replaces the earlier row listener, so a recycled row reports the item it shows now.
        linearLayoutRoot.setOnClickListener { listener.onItemClicked(item) }
    }
}
