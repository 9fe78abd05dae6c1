/*
 * Keeps the current search query and whether it is empty as two BehaviorSubjects, so new
 * subscribers get the latest values at once, starting from an empty query.
 */
package store.panda.client.presentation.suggest.state;

import android.text.TextUtils;

public class SearchQueryStore {
    private rx.subjects.BehaviorSubject<String> queryRelay = rx.subjects.BehaviorSubject.create();
    private rx.subjects.BehaviorSubject<Boolean> emptyRelay = rx.subjects.BehaviorSubject.create();


    public SearchQueryStore() {
        setQuery("");
    }

    public void setQuery(String query) {
        // The empty flag goes out before the query, and null also counts as empty.
        emptyRelay.onNext(TextUtils.isEmpty(query));
        queryRelay.onNext(query);
    }

    public rx.Observable<String> queryStream() {
        return queryRelay;
    }

    public rx.Observable<Boolean> emptyStream() {
        return emptyRelay;
    }
}
