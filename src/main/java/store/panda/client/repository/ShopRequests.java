/*
 * Fetches a shop by URL through PandaApi and emits just the Shop from the response envelope.
 */
package store.panda.client.repository;

import rx.Observable;

import store.panda.client.data.model.Shop;
import store.panda.client.data.remote.PandaApi;

public class ShopRequests {

    private final PandaApi api;

    public ShopRequests(PandaApi api) {
        this.api = api;
    }

    public Observable<Shop> getShop2(String shopUrl){
        return api.getShop(shopUrl).map(shopResponse -> shopResponse.getData().getShop());
    }
}
