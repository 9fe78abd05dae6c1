/*
 * Feed entry holding an optional promo id, a title and a list of top shop items.
 */
package store.panda.client.data.model

data class BestBrandsModel (val promoId: String?, val title: String, val list: List<TopShopItemModel>) : FeedItem
