/*
 * A marker interface with no methods that lets Insertion and PromoBanner be held as one feed item
 * type.
 */
package store.panda.client.data.model;

public interface FeedItem {
}
