package store.panda.client.data.model

/**
 * An Insertion whose item may be a null Product2.
 */
class ProductPage : Insertion<Product2?>()
