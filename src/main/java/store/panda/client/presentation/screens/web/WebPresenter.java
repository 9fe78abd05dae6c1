/*
 * Presenter for the web screen: it picks the toolbar title, turns page events into view calls and
 * has nothing to release on detach. The view does the actual loading, and this class only forwards
 * the URL.
 */
package store.panda.client.presentation.screens.web;

import android.net.Uri;

import java.util.List;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.deeplink.DeepLinkUrlDecoder;
import store.panda.client.presentation.base.BasePresenter;

public class WebPresenter extends BasePresenter<WebMvpView> {

    private final DeepLinkUrlDecoder repository;

    public WebPresenter(DeepLinkUrlDecoder repository) {
        this.repository = repository;
    }

    public void initialize(String url, String title) {
        if (title != null) {
            getView().setToolbarTitle(title);
        }

        List<String> pathSegments = Uri.parse(url).getPathSegments();
        if (pathSegments != null && pathSegments.size() > 1) {
            String searchTitle = repository.resolveLegalLink(pathSegments.get(1), event -> {
                Analytics.trackPlainEvent(event);
                Analytics.trackEventWithAttributes(event, new Parameter[0]);
            });
            if (title == null && searchTitle != null) {
                getView().setToolbarTitle(searchTitle);
            }
        }
    }

    public void onPageLoaded(String url) {
        // A finished page whose URL contains about:blank is shown as an error.
        if (url.contains("about:blank")) {
            getView().loadingError();
        }
    }

    public void loadUrl(String url) {
        getView().load(url);
    }

    public void showError() {
        getView().loadingError();
    }

    @Override
    protected void onDetach() {

    }
}
