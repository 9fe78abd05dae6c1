/*
 * Holder for a section heading row that puts the Label's text into its title view, with its views
 * bound by ButterKnife as soon as it is constructed.
 */
package store.panda.client.presentation.screens.loginandregistration.selectcallingcode.adapter

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseViewHolder
import store.panda.client.form.Label

class CountriesSectionTitleViewHolder(itemView: View) : BaseViewHolder<Label>(itemView) {

    @BindView(R.id.text_view_title)
    lateinit var textViewTitle: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(ccs: Label) {
        textViewTitle.text = ccs.text
    }
}
