package store.panda.client.presentation.suggest.state;

import android.text.TextUtils;

public class SearchQueryStore {
    private n.s.a_2<String> queryRelay = n.s.a_2.p();
    private n.s.a_2<Boolean> emptyRelay = n.s.a_2.p();


    /**
     * Seeds both streams so they start with an empty query and true.
     */
    public SearchQueryStore() {
        setQuery("");
    }

    public void setQuery(String query) {
        // The empty flag goes out before the query, so listeners see them in that order; a null
        // query also counts as empty.
        emptyRelay.onNext(TextUtils.isEmpty(query));
        queryRelay.onNext(query);
    }

    public n.d_2<String> queryStream() {
        return queryRelay;
    }

    public n.d_2<Boolean> emptyStream() {
        return emptyRelay;
    }
}
