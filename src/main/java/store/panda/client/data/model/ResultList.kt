package store.panda.client.data.model

/**
 * Gives BaseList a fixed BestBrandsModel element type under its own class.
 */
class ResultList: BaseList<BestBrandsModel>()
