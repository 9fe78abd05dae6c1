/*
 * Wraps the order-discussion API: creating a claim for an order, listing discussions page by page,
 * fetching one discussion, and checking whether any discussion exists. Each call unwraps the
 * ApiResponse envelope.
 */
package store.panda.client.repository;

import java.util.List;

import rx.Observable;

import store.panda.client.data.model.Discussion;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.body.ClaimBody;
import store.panda.client.data.model.ApiResponse;
import store.panda.client.data.remote.misc.DiscussionsResponse;
import store.panda.client.data.remote.misc.EmptyResponse;
import store.panda.client.data.remote.params.StatusPageParams;

public class ProductInteractor {

    private final PandaApi apiService;

    public ProductInteractor(PandaApi apiService) {
        this.apiService = apiService;
    }

    public Observable<EmptyResponse> sendClaim(String id, String text, String reason, String phone, List<String> selectedPhotos, List<String> productUrls, List<String> shopTags, List<String> facebookLinks, List<String> instagramLinks) {
        // ClaimBody takes its arguments in a different order from this method: reason comes before
        // text, then phone and the lists.
        return apiService.createOrderDiscussion(id, new ClaimBody(reason, text, phone, selectedPhotos, productUrls, shopTags, facebookLinks, instagramLinks))
                .map(ApiResponse::getData);
    }

    public Observable<Boolean> hasProducts() {
        // A page with status all, limit 0 and offset 0 asks for no items; only the total is read,
        // and any total above zero gives true.
        return apiService.getOrderDiscussion(
                new StatusPageParams()
                        .status("all")
                        .limit(0)
                        .offset(0)
                        .build())
                .map(response -> response.getData().getTotal() > 0);
    }

    public Observable<DiscussionsResponse> fetchProductList(StatusPageParams params) {
        return apiService.getOrderDiscussion(params.build()).map(ApiResponse::getData);
    }

    public Observable<Discussion> fetchDiscussion(String id) {
        return apiService.getOrderDiscussionDetails(id).map(response -> response.getData().getDiscussion());
    }


}
