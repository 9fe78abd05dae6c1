/*
 * View holder for a spacer row in the product list; binding does nothing, because the row shows no
 * data from its entity.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder

import android.support.v7.widget.RecyclerView
import android.view.View

import store.panda.client.presentation.screens.product.product.adapter.ProductSpacerEntity

class ProductBindableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(entity: ProductSpacerEntity) {
        // No need to bind anything
    }
}
