package store.panda.client.data.model

/**
 * Gives Insertion a fixed BestBrandsModel element type under its own class.
 */
class ResultList: Insertion<BestBrandsModel>()
