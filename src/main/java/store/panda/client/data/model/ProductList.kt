/*
 * Insertion specialised to Shop, adding no members of its own.
 */
package store.panda.client.data.model

class ProductList : Insertion<Shop>()
