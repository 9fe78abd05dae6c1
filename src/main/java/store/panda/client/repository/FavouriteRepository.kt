/*
 * Sends favourite add or remove requests for products or shops, and fetches lists of favourite
 * products and shops, unwrapping the data field of each response. A toggle that emits a response
 * calls enableRefresh on the network monitor, and a list load that emits calls disableRefresh.
 * Shop and product toggles use the same endpoints and the same params type; they differ only in
 * which ids are filled in.
 */
package store.panda.client.repository

import rx.Observable
import store.panda.client.data.remote.PandaApi
import store.panda.client.data.remote.body.ProductEventParams
import store.panda.client.data.remote.misc.PlaceholderResponse
import store.panda.client.data.remote.misc.ShopsResponse
import store.panda.client.data.remote.misc.WrapperResponse
import store.panda.client.data.remote.params.CatalogParams
import store.panda.client.data.remote.params.PageParams
import store.panda.client.presentation.util.NetworkMonitor

class FavouriteRepository(
    private val pandaoApiService: PandaApi,
    private val refreshManager: NetworkMonitor
) {

    /**
     * Same as setProductFavourite, with shop, category and subcategory left null.
     */
    fun setFavourite(
        productId: String,
        favourite: Boolean,
        source: String?,
        sourceDetail: String?
    ): Observable<PlaceholderResponse> = setProductFavourite(productId, favourite, source, sourceDetail)

    fun setProductFavourite(
        productId: String,
        favourite: Boolean,
        source: String? = null,
        sourceDetail: String? = null,
        shopId: String? = null,
        category: String? = null,
        subcategory: String? = null
    ): Observable<PlaceholderResponse> {
        val params = ProductEventParams(shopId, productId, source, sourceDetail, category, subcategory)
        // A favourite value of false calls removeFavourite and true calls addFavourite. The
        // refresh call runs once per emitted response, so it is not reached when the request
        // fails.
        val observable: Observable<PlaceholderResponse> = if (!favourite) {
            pandaoApiService.removeFavourite(params).map { it.data }
        } else {
            pandaoApiService.addFavourite(params).map { it.data }
        }
        return observable.doOnNext {
            refreshManager.enableRefresh()
        }
    }

    fun setShopFavourite(
        shopId: String,
        favourite: Boolean,
        source: String?,
        sourceDetail: String?
    ): Observable<PlaceholderResponse> {
        // The product id, category and subcategory are null here, so the request carries only the
        // shop id and the source fields.
        val params = ProductEventParams(shopId, null, source, sourceDetail, null, null)
        val observable: Observable<PlaceholderResponse> = if (!favourite) {
            pandaoApiService.removeFavourite(params).map { it.data }
        } else {
            pandaoApiService.addFavourite(params).map { it.data }
        }
        return observable.doOnNext {
            refreshManager.enableRefresh()
        }
    }

    /**
     * params.build() produces the request arguments. The explicit type argument on map fixes the
     * result type to WrapperResponse.
     */
    fun getFavouriteProducts(params: CatalogParams): Observable<WrapperResponse> {
        return pandaoApiService.getFavouriteProducts(params.build())
            .map<WrapperResponse> { it.data }
            .doOnNext {
                refreshManager.disableRefresh()
            }
    }

    fun getFavouriteShops(params: PageParams): Observable<ShopsResponse> {
        return pandaoApiService.getFavouriteShops(params.build())
            .map<ShopsResponse> { it.data }
            .doOnNext {
                refreshManager.disableRefresh()
            }
    }
}
