/*
 * Adds cached loading to BasePresenter. loadCached subscribes to what dataSource.fetchWithCache
 * builds for a call and key, on the io scheduler, and delivers results on the main thread. It
 * tracks that subscription in a second set, and clearSubscriptions empties that set along with the
 * base set, so detachView stops both.
 */
package store.panda.client.presentation.base;

import android.text.TextUtils;

import rx.subscriptions.CompositeSubscription;

import store.panda.client.presentation.util.ApiUrls;
import store.panda.client.repository.SessionCache;

public abstract class BaseCachePresenter<T extends MvpView> extends BasePresenter<T> {

    private final SessionCache dataSource;
    private CompositeSubscription subscriptions2;

    public BaseCachePresenter(SessionCache dataSource) {
        this.dataSource = dataSource;
        subscriptions2 = new CompositeSubscription();
    }

    public <M> void loadCached(rx.Observable<M> call, String key, rx.Subscriber<M> subscriber) {
        subscriptions2.add(dataSource.fetchWithCache(call, key)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    protected String buildCacheKey(String closeUrl) {
        String url = dataSource.getSessionId();
        if (TextUtils.isEmpty(url)) {
            if (ApiUrls.isLive()) {
                url = ApiUrls.getProductionUrl();
            } else {
                url = ApiUrls.getStageUrl();
            }
        }
        // Session id "s1" and path "/cart" give the key "s1/cart"; a null or empty session id
        // falls back to the live or stage URL instead.
        return url.concat(closeUrl);
    }

    @Override
    public void clearSubscriptions() {
        super.clearSubscriptions();
        if (subscriptions2 != null) {
            subscriptions2.clear();
        }
    }

}
