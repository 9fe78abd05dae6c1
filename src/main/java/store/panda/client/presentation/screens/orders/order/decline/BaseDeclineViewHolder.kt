/*
 * Declares the shared base type for every row holder in the decline list.
 */
package store.panda.client.presentation.screens.orders.order.decline

import android.support.v7.widget.RecyclerView
import android.view.View

abstract class BaseDeclineViewHolder(view: View) : RecyclerView.ViewHolder(view)
