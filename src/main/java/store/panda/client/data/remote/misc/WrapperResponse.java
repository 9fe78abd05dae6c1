package store.panda.client.data.remote.misc;

import store.panda.client.data.model.Product2;
import store.panda.client.data.remote.SearchResult;

/**
 * Search result whose items are Product2.
 */
public class WrapperResponse extends SearchResult<Product2> {
}
