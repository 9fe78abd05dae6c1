/*
 * Chooses the item layout for an InfoBlock: getItemLayoutRes always delegates to pickLayout, which
 * returns the large layout when button is null and the small one otherwise.
 */
package store.panda.client.presentation.views

import android.support.annotation.LayoutRes
import ru.pandao.client.R
import store.panda.client.data.model.InfoBlock

@LayoutRes
fun getItemLayoutRes(block: InfoBlock): Int = with(block) {when {
    else -> pickLayout(block)
}}

@LayoutRes
private fun pickLayout(block: InfoBlock) = with(block) { when {
    button == null -> R.layout.item_info_block_large
    else -> R.layout.item_info_block_small
}}
