/*
 * Drives SearchScreen. It stores typed text in a SearchQueryStore and decides when the dashboard
 * or the product results are shown. Submitted start queries go into a BehaviorSubject, which keeps
 * the latest value, so a query pushed before subscribeToQueries still reaches showProductsView.
 */
package store.panda.client.presentation.screens.search.view.search;

import store.panda.client.presentation.base.BasePresenter;
import store.panda.client.presentation.suggest.state.SearchQueryStore;

public class SearchPresenter extends BasePresenter<SearchScreen> {
    
    private final SearchQueryStore searchInteractor;
    private final rx.subjects.BehaviorSubject<String> queryRelay = rx.subjects.BehaviorSubject.create();
    
    public SearchPresenter(SearchQueryStore searchInteractor) {
        super();
        this.searchInteractor = searchInteractor;
    }
    
    /**
     * With dashboardVisible false, typing while results are shown switches the screen back to the
     * dashboard.
     */
    public void search(String query, boolean dashboardVisible) {
        searchInteractor.setQuery(query);
        if (!dashboardVisible) {
            getView().showDashboard();
        }
    }
    
    public void submitQuery(String query) {
        // Null or empty queries are not pushed, so only the dashboard appears.
        if (null != query && !query.isEmpty()) {
            queryRelay.onNext(query);
        }
        getView().showDashboard();
    }
    
    public void showProducts(String query) {
        getView().showProductsView(query);
    }
    
    public void subscribeToQueries() {
        subscribe(queryRelay, query -> getView().showProductsView(query));
    }
}
