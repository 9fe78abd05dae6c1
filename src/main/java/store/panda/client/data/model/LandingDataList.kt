package store.panda.client.data.model

/**
 * Concrete subclass that fixes Insertion's element type to LandingData.
 */
class LandingDataList : Insertion<LandingData>()
