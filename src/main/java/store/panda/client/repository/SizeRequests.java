package store.panda.client.repository;

import java.util.List;

import n.d_2;

import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.misc.SizeItem;

public class SizeRequests {

    private final PandaApi api;

    public SizeRequests(PandaApi api) {
        this.api = api;
    }

    /**
     * Returns only the size list from the product sizes reply for the url.
     */
    public d_2<List<SizeItem>> getSizes2(String url){
        return api.getProductSizes(url).e(sizesResponse -> sizesResponse.getData().getSizes());
    }
}
