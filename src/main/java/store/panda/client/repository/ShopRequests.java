package store.panda.client.repository;

import n.d_2;

import store.panda.client.data.model.Shop;
import store.panda.client.data.remote.PandaApi;

public class ShopRequests {

    private final PandaApi api;

    public ShopRequests(PandaApi api) {
        this.api = api;
    }

    public d_2<Shop> getShop2(String shopUrl){
        return api.getShop(shopUrl).e(shopResponse -> shopResponse.getData().getShop());
    }
}
