package store.panda.client.data.model

/**
 * Gives Insertion a fixed PromoBanner element type under its own class.
 */
class BannerList: Insertion<PromoBanner>()
