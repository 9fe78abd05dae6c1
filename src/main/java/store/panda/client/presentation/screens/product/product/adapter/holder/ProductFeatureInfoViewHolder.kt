/*
 * Shows one product feature row: a title, an optional icon, and a tap action that passes the
 * feature's description to the item listener.
 */
package store.panda.client.presentation.screens.product.product.adapter.holder

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.presentation.screens.product.product.adapter.ProductItemListener
import store.panda.client.presentation.screens.product.product.adapter.ProductFeatureInfoEntity
import store.panda.client.presentation.util.ImageLoader

class ProductFeatureInfoViewHolder(itemView: View, private val clickListener: ProductItemListener) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.icon)
    lateinit var imageViewIcon: ImageView

    @BindView(R.id.textViewTitle)
    lateinit var textViewTitle: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(entity: ProductFeatureInfoEntity) {
        // The listener is replaced on every bind. A recycled row then reports the description of
        // the entity it now shows, not the one it showed before.
        itemView.setOnClickListener {
            clickListener.onFeatureDescriptionClick(entity.productFeatureInfo.description)
        }
        textViewTitle.text = entity.productFeatureInfo.text
        // A null icon hides the view so no empty space is left. The loader is still called with
        // that null afterwards.
        imageViewIcon.visibility = if (entity.productFeatureInfo.icon != null) View.VISIBLE else View.GONE
        ImageLoader.loadImage(imageViewIcon, entity.productFeatureInfo.icon)
    }
}
