/*
 * Notifications response, an Insertion specialised to PromoBanner with no members of its own.
 */
package store.panda.client.data.model

class NotificationsResponse : Insertion<PromoBanner>() {
}
