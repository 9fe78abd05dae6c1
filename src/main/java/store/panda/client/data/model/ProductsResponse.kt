/*
 * Products response, an Insertion specialised to ProductsOfAnHour with nothing added.
 */
package store.panda.client.data.model

class ProductsResponse: Insertion<ProductsOfAnHour>()
