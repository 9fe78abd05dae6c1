/*
 * Resolves a URL into a category or a shop by posting it to PandaApi inside a UrlPathBody. Each
 * call runs synchronously on the calling thread, so both methods block until the server replies.
 */
package store.panda.client.repository;

import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.body.UrlPathBody;
import store.panda.client.data.remote.misc.CategoryHolder;
import store.panda.client.data.remote.misc.ShopHolder;

public class SessionRequests {

    private final PandaApi api;

    public SessionRequests(PandaApi api) {
        this.api = api;
    }

    public CategoryHolder login(String url) throws Exception {
        // Any failure surfaces through the throws Exception clause rather than through an error
        // callback.
        return api.convertUrlByCategory(new UrlPathBody(url)).execute().body().getData();
    }

    public ShopHolder restoreSession(String url) throws Exception {
        return api.convertUrlByShop(new UrlPathBody(url)).execute().body().getData();
    }
}
