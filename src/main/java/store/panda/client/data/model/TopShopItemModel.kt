/*
 * Data class pairing one Shop with a list of Products.
 */
package store.panda.client.data.model

data class TopShopItemModel(val shop: Shop,
                            val products: List<Product>)
