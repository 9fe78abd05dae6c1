package store.panda.client.data.model

/**
 * Holds DiscountInfo items through Insertion.
 */
class DiscountList: Insertion<DiscountInfo>()
