/*
 * Response body with a list of product summaries. Unlike several related response types, its
 * getter may return null.
 */
package store.panda.client.data.remote.misc;

import java.util.List;

import store.panda.client.data.model.ProductSummary;

public class ListResponse {
    private List<ProductSummary> list;

    public List<ProductSummary> getList() {
        return list;
    }
}
