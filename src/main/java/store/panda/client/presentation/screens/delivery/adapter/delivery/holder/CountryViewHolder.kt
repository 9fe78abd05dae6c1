/*
 * Renders one country section of the delivery list: a title above a nested vertical list of
 * countries split by line dividers. The nested adapter is built once per holder around the
 * selection listener. Each bind therefore only swaps the title text and the country items, and
 * taps on countries reach that listener directly.
 */
package store.panda.client.presentation.screens.delivery.adapter.delivery.holder

import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseViewHolder
import store.panda.client.presentation.screens.delivery.adapter.country.CountryItemAdapter
import store.panda.client.presentation.screens.delivery.list.adapter.DeliveryAdapter
import store.panda.client.presentation.screens.delivery.list.adapter.model.CountrySection

class CountryViewHolder(itemView: View, listener: DeliveryAdapter.CountrySelectListener) : BaseViewHolder<CountrySection>(itemView){
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.textView)
    lateinit var textView: TextView
    private val countryAdapter = CountryItemAdapter(listener)

    /**
     * Binding must come first, because the lateinit view fields below stay unset until ButterKnife
     * fills them.
     */
    init{
        ButterKnife.bind(this, itemView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = countryAdapter
        val divider = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ContextCompat.getDrawable(recyclerView.context, R.drawable.line_divider)!!)
        recyclerView.addItemDecoration(divider)
    }

    override fun bind(entity: CountrySection) {
        textView.text = entity.title
        countryAdapter.setItems(entity.countries)
    }
}
