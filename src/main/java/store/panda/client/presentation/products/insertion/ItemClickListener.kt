/*
 * Callback for a selected banner, which receives its BannerInfo.
 */
package store.panda.client.presentation.products.insertion

import store.panda.client.data.model.BannerInfo

interface ItemClickListener {
    fun onItemSelected(it: BannerInfo)
}
