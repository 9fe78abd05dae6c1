/*
 * Shows a section title in a bonus list row. bindTitle takes a string resource id and resolves it
 * through the row's context each time the row is bound.
 */
package store.panda.client.presentation.screens.bonuses.bonusInfo.adapters

import android.support.annotation.StringRes
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

class BonusTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.textViewTitle)
    lateinit var textViewTitle: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bindTitle(@StringRes titleRes: Int) {
        textViewTitle.text = itemView.context.getString(titleRes)
    }
}
