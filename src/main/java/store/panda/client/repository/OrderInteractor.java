/*
 * Fetches catalog filters for the given catalog parameters from the API and unwraps the response
 * envelope.
 */
package store.panda.client.repository;

import rx.Observable;

import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.model.ApiResponse;
import store.panda.client.data.remote.misc.FiltersResponse;
import store.panda.client.data.remote.params.CatalogParams;

public class OrderInteractor {

    private final PandaApi apiService;

    public OrderInteractor(PandaApi apiService) {
        this.apiService = apiService;
    }

    public Observable<FiltersResponse> fetchFilters(CatalogParams params) {
        // params.build() runs when the method is called, before the observable is subscribed.
        return apiService.getFilters(params.build()).map(ApiResponse::getData);
    }
}
