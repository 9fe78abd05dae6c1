/*
 * Keeps a FlowLayout of value chips in step with a list of parameter values, one chip per value,
 * and reuses existing chips where it can. It owns the selected position: each chip reports clicks
 * through onPositionSelected, which rebinds every chip so that at most one shows as chosen.
 * setItems must run first because it supplies the layout.
 */
package store.panda.client.presentation.screens.product.product.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.nex3z.flowlayout.FlowLayout
import ru.pandao.client.R
import store.panda.client.data.model.ProductParameterValue

class VariantsFlowHelper : OnPositionSelectedListener {

    private lateinit var flowLayout: FlowLayout
    private var selectedPosition = -1
    private val items = ArrayList<ProductParameterValue>()
    private val selectedIds = HashSet<String>()
    var selectionListener: ParentViewHolder.SelectionListener? = null

    /**
     * selectedPosition becomes the index of the first item whose id equals selectedId, or -1 if
     * none matches. disableIds are kept in selectedIds, and membership in that set is passed to
     * each bind as the third argument.
     */
    fun setItems(flowLayout: FlowLayout, items: List<ProductParameterValue>, selectedId: String, disableIds: Set<String>?) {
        this.flowLayout = flowLayout
        this.selectedIds.clear()
        disableIds?.let { selectedIds.addAll(it) }
        this.items.clear()
        this.items.addAll(items)
        selectedPosition = -1
        for (i in 0 until items.size) {
            if (selectedId == items[i].id) {
                selectedPosition = i
                break
            }
        }
        rebindViews()
    }

    override fun onPositionSelected(position: Int) {
        this.selectedPosition = position
        rebindViews()
    }

    /**
     * An empty layout gets a chip inflated for every item. Otherwise the child at each index is
     * reused when its holder kind (image or text) matches, so each holder keeps the position it
     * was built with.
     */
    private fun rebindViews() {
        val inflater = LayoutInflater.from(flowLayout.context)
        val childCount = flowLayout.childCount
        if (childCount == 0) {
            items.forEachIndexed { index, item ->
                addVariantView(inflater, index, item)
            }
        } else {
            items.forEachIndexed { index, item ->
                val child = flowLayout.getChildAt(index)
                val isImage = isImageVariant(item)
                if (child != null) {
                    // Every child must have been added through bindAndAddView, which sets the
                    // holder as the view's tag.
                    val viewHolder: ParentViewHolder = child.tag as ParentViewHolder
                    if (isImage && viewHolder is ImageVariantViewHolder || !isImage && viewHolder is TextVariantViewHolder) {
                        viewHolder.bind(item, selectedPosition, selectedIds.contains(item.id))
                    } else {
                        // A mismatched child is replaced in place by appending the new view and
                        // moving it to index. For example, children T,T,T with items T,I,T become
                        // T,T, then T,T,I, then T,I,T.
                        flowLayout.removeView(child)
                        addVariantView(inflater, index, item)
                        val added = flowLayout.getChildAt(flowLayout.childCount - 1)
                        flowLayout.removeView(added)
                        flowLayout.addView(added, index)
                    }
                } else {
                    // Reached only when index equals childCount, so appending puts the chip at
                    // index.
                    addVariantView(inflater, index, item)
                }
            }
            val itemsSize = items.size
            if (itemsSize < flowLayout.childCount) {
                // Extra children are removed from the end so the indices still to be removed do
                // not shift.
                for (j in flowLayout.childCount - 1 downTo itemsSize) {
                    val child = flowLayout.getChildAt(j)
                    flowLayout.removeView(child)
                }
            }
        }
    }

    private fun addVariantView(inflater: LayoutInflater, position: Int, item: ProductParameterValue) {
        if (isImageVariant(item)) {
            addImageVariant(inflater, position, item)
        } else {
            addTextVariant(inflater, position, item)
        }
    }

    private fun isImageVariant(item: ProductParameterValue): Boolean {
        return !TextUtils.isEmpty(item.smallImage) || !TextUtils.isEmpty(item.color)
    }

    /**
     * selectionListener is captured when the holder is built, so a later change affects only chips
     * created afterwards.
     */
    private fun addImageVariant(inflater: LayoutInflater, position: Int, item: ProductParameterValue) {
        val view = inflater.inflate(R.layout.item_image_variant_v2, flowLayout, false)
        bindAndAddView(view, item, ImageVariantViewHolder(position, view, this, selectionListener))
    }

    private fun addTextVariant(inflater: LayoutInflater, position: Int, item: ProductParameterValue) {
        val view = inflater.inflate(R.layout.item_text_variant_v2, flowLayout, false)
        bindAndAddView(view, item, TextVariantViewHolder(position, view, this, selectionListener))
    }

    private fun bindAndAddView(view: View, item: ProductParameterValue, holder: ParentViewHolder) {
        holder.bind(item, selectedPosition, selectedIds.contains(item.id))
        view.tag = holder
        flowLayout.addView(view)
    }

}
