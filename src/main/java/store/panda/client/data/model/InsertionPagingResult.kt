/*
 * One page of feed insertions, with the total count and this page's offset.
 */
package store.panda.client.data.model

data class InsertionPagingResult(val list: List<Insertion<out FeedItem>>, val total: Int, val offset: Int)
