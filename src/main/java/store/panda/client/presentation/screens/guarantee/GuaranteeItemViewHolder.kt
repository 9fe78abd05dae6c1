/*
 * Holds a title and description TextView for one list row; as lateinit fields they throw if read
 * before being set.
 */
package store.panda.client.presentation.screens.guarantee

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

class GuaranteeItemViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var textViewTitle: TextView
    lateinit var textViewDescription: TextView
}
