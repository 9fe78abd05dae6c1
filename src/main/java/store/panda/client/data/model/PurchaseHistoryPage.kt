/*
 * Specialises Insertion for ProductsForPoints and adds no members.
 */
package store.panda.client.data.model

class PurchaseHistoryPage : Insertion<ProductsForPoints>()
