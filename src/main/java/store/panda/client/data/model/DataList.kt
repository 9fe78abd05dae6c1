package store.panda.client.data.model

/**
 * Concrete subclass that fixes ListResponse's element type to BestOffers.
 */
class DataList : ListResponse<BestOffers>()
