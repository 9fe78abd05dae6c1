/*
 * Fetches promo banners and main-screen data from the remote API, unwrapping each response to its
 * data, and passes single-banner reads, saves and deletions straight to the local store.
 */
package store.panda.client.repository;

import java.util.Date;
import java.util.List;

import rx.Observable;

import store.panda.client.data.model.Banner;
import store.panda.client.data.model.PromoBannerEntity;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.misc.CategoriesResponse;

public class PromoBannerInteractor {

    private final PandaApi remoteApi;
    private final PromoBannerRepository localStore;

    public PromoBannerInteractor(PandaApi remoteApi, PromoBannerRepository localStore) {
        this.remoteApi = remoteApi;
        this.localStore = localStore;
    }

    public Observable<List<Banner>> getPromos2() {
        // Emits only the promo list nested inside the response's data.
        return remoteApi.getPromos().map(value -> value.getData().getPromos());
    }

    public Observable<CategoriesResponse> getPromoResponse() {
        return remoteApi.getMainScreen().map(value -> value.getData());
    }

    public PromoBannerEntity getPromoBanner(final String id) {
        return localStore.getPromoBanner(id);
    }

    /**
     * The cutoff reaches the store as milliseconds since the epoch, the value Date.getTime
     * returns.
     */
    public void clearBefore(final Date date) {
        localStore.deletePromoBanner(date.getTime());
    }

    public void savePromoBanner(final PromoBannerEntity promoBannerEntity) {
        localStore.savePromoBanner(promoBannerEntity);
    }

}
