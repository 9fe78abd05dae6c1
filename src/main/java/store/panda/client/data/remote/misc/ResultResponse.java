/*
 * Search result with its item type bound to insertions of any FeedItem subtype in the class
 * declaration, so Gson can resolve the generic type at runtime.
 */
package store.panda.client.data.remote.misc;

import store.panda.client.data.model.FeedItem;
import store.panda.client.data.model.Insertion;
import store.panda.client.data.remote.SearchResult;

public class ResultResponse extends SearchResult<Insertion<? extends FeedItem>> {
}
