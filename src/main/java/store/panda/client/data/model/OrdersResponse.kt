/*
 * Orders response, an Insertion specialised to ProductsOfADay with nothing added.
 */
package store.panda.client.data.model

class OrdersResponse: Insertion<ProductsOfADay>()
