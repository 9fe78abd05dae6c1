/*
 * Holds the ordered list of entities shown on the decline screen.
 */
package store.panda.client.mapper

import store.panda.client.presentation.screens.orders.order.decline.BaseDeclineEntity

data class DeclineViewModel(val list: ArrayList<BaseDeclineEntity>)
