package store.panda.client.repository;

import java.util.Date;
import java.util.List;

import n.d_2;

import store.panda.client.data.model.Banner;
import store.panda.client.data.model.PromoBannerEntity;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.misc.CategoriesResponse;

public class PromoBannerRepository2 {

    private final PandaApi remoteApi;
    private final PromoBannerRepository localStore;

    public PromoBannerRepository2(PandaApi remoteApi, PromoBannerRepository localStore) {
        this.remoteApi = remoteApi;
        this.localStore = localStore;
    }

    public d_2<List<Banner>> getPromos2() {
        return remoteApi.getPromos().e(value -> value.getData().getPromos());
    }

    public d_2<CategoriesResponse> getPromoResponse() {
        return remoteApi.getMainScreen().e(value -> value.getData());
    }

    public PromoBannerEntity getPromoBanner(final String id) {
        return localStore.getPromoBanner(id);
    }

    public void clearBefore(final Date date) {
        localStore.deletePromoBanner(date.getTime());
    }

    public void savePromoBanner(final PromoBannerEntity promoBannerEntity) {
        localStore.savePromoBanner(promoBannerEntity);
    }

}
