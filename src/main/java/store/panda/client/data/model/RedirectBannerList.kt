/*
 * An Insertion typed to RedirectBanner that adds no members of its own.
 */
package store.panda.client.data.model

class RedirectBannerList : Insertion<RedirectBanner>()
