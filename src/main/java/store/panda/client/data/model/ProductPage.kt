package store.panda.client.data.model

/**
 * An Insertion whose item may be a null ProductSummary.
 */
class ProductPage : Insertion<ProductSummary?>()
