package store.panda.client.data.model

/**
 * Concrete subclass that fixes Insertion's element type to BestOffers.
 */
class DataList : Insertion<BestOffers>()
