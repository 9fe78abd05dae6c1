/*
 * Single-method callback that receives a RecyclerView's RecycledViewPool.
 */
package store.panda.client.presentation.products.insertion

import android.support.v7.widget.RecyclerView

interface OnRecyclerScrollListener {
    fun onViewRecycled(holder : RecyclerView.RecycledViewPool)
}
