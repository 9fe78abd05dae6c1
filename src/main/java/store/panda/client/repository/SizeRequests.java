/*
 * Requests product sizes for a URL from PandaApi and emits only the size list from the response.
 */
package store.panda.client.repository;

import java.util.List;

import rx.Observable;

import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.misc.SizeItem;

public class SizeRequests {

    private final PandaApi api;

    public SizeRequests(PandaApi api) {
        this.api = api;
    }

    public Observable<List<SizeItem>> getSizes2(String url){
        return api.getProductSizes(url).map(sizesResponse -> sizesResponse.getData().getSizes());
    }
}
