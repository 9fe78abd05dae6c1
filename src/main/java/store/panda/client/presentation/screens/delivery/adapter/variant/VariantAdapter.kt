/*
 * Feeds the nested variant list: each row inflates item_delivery_variants and gets a
 * VariantItemViewHolder sharing the one listener passed in. Only holder creation is overridden
 * here; the rest comes from BaseListAdapter.
 */
package store.panda.client.presentation.screens.delivery.adapter.variant

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseListAdapter
import store.panda.client.presentation.base.BaseViewHolder
import store.panda.client.presentation.screens.delivery.list.adapter.DeliveryAdapter

class VariantAdapter(private val variantSelectorListener: DeliveryAdapter.VariantSelectListener) : BaseListAdapter<VariantItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<VariantItem> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_delivery_variants, parent, false)
        return VariantItemViewHolder(view, variantSelectorListener)
    }
}
