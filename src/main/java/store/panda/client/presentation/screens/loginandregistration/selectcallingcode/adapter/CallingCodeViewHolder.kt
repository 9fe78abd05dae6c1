/*
 * Shows one country row with its name and, when showCallingCode is true, its calling code, and
 * reports taps anywhere on the row to the listener.
 */
package store.panda.client.presentation.screens.loginandregistration.selectcallingcode.adapter

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.data.model.CountryCode
import store.panda.client.presentation.base.BaseViewHolder

class CallingCodeViewHolder(itemView: View,
                            private val clickListener: OnCallingCodeClickListener?,
                            private val showCallingCode: Boolean) :
        BaseViewHolder<CountryCode>(itemView) {

    @BindView(R.id.text_view_country_code)
    lateinit var textViewCountryCode: TextView

    @BindView(R.id.text_view_country)
    lateinit var textViewCountry: TextView

    @BindView(R.id.view_root)
    lateinit var viewRoot: View

    /**
     * Fills the lateinit views; reading them before this runs throws.
     */
    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(callingCode: CountryCode) {
        textViewCountryCode.text = callingCode.code
        textViewCountryCode.visibility = if (showCallingCode) View.VISIBLE else View.GONE
        textViewCountry.text = callingCode.country
        // The click handler is replaced on every bind so that a recycled row reports its current
        // item; with a null listener, taps do nothing.
        viewRoot.setOnClickListener { clickListener?.onCallingCodeClick(callingCode) }
    }
}
