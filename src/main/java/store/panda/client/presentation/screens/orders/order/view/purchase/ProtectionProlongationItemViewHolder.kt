/*
 * Shows a header button for protection prolongation, with a fixed protection icon and a title
 * formatted from ItemCount.count. Clicks go to the listener's onClose. The views are bound in init
 * through ButterKnife, so productHeaderButton is set before any bind.
 */
package store.panda.client.presentation.screens.orders.order.view.purchase

import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.data.model.ItemCount
import store.panda.client.presentation.base.BaseViewHolder
import store.panda.client.presentation.delegates.binder.OrderItemListener
import store.panda.client.presentation.screens.product.product.view.ProductHeaderButton

class ProtectionProlongationItemViewHolder(itemView: View, private val protectionOnClickListener: OrderItemListener) : BaseViewHolder<ItemCount>(itemView) {

    @BindView(R.id.productHeaderButton)
    lateinit var productHeaderButton: ProductHeaderButton

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(entity: ItemCount) {
        productHeaderButton.setIcon(R.drawable.ic_protection_dark)
        // The count is passed as the format argument of protection_prolongation_text, so a count
        // of 3 appears as 3 in the title.
        productHeaderButton.setTitle(productHeaderButton.context.getString(R.string.protection_prolongation_text, entity.count))
        productHeaderButton.setOnClickListener { protectionOnClickListener.onClose() }
    }

}
