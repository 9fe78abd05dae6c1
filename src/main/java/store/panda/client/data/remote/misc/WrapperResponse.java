package store.panda.client.data.remote.misc;

import store.panda.client.data.model.ProductSummary;
import store.panda.client.data.remote.SearchResult;

/**
 * Search result whose items are ProductSummary.
 */
public class WrapperResponse extends SearchResult<ProductSummary> {
}
