package store.panda.client.data.model

/**
 * Holds DiscountInfo items through ItemList.
 */
class DiscountList: ItemList<DiscountInfo>()
