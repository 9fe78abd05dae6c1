/*
 * Shows a fixed list of diagnostic items in a RecyclerView. Every holder gets the same listener,
 * so taps from any row reach one callback target, and rows are filled by position from the list.
 */
package store.panda.client.presentation.util.diagnostic.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import ru.pandao.client.R

import store.panda.client.data.model.DiagnosticItem
import store.panda.client.presentation.util.diagnostic.adapter.holder.DiagnosticItemViewHolder

class DiagnosticAdapter(
        private val items: List<DiagnosticItem>,
        private val listener: DiagnosticListener
) : RecyclerView.Adapter<DiagnosticItemViewHolder>() {

    override fun onBindViewHolder(holder: DiagnosticItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiagnosticItemViewHolder {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to its
        // parent.
        return DiagnosticItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_diagnostic, parent, false), listener)
    }

    override fun getItemCount(): Int = items.size
}
