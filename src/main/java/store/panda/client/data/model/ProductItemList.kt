/*
 * Specializes Insertion for DiscountProductsBanner elements and adds no members.
 */
package store.panda.client.data.model

class ProductItemList : Insertion<DiscountProductsBanner>()
