package store.panda.client.data.model

/**
 * Gives BaseList a fixed PromoBanner element type under its own class.
 */
class BannerList: BaseList<PromoBanner>()
