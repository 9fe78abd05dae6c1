/*
 * Keeps a filter load state for each product id and reports through observeLoading() whether the
 * selected product's filters have loaded. updateState records states and selectProduct changes the
 * focused product. Either one emits only when the focused product's state differs from the last
 * one applied, sending true for SUCCESS and false for any other state.
 */
package store.panda.client.presentation.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

import store.panda.client.data.model.Category;

public class FiltersStateStore {

    /**
     * Keyed by product id; a later update for the same id replaces the earlier state.
     */
    private Map<String, LoadState> statesById = new HashMap<>();
    private String currentProductId;
    private LoadState currentState;
    /**
     * A PublishSubject keeps no last value, so a subscriber added after an emission misses it.
     */
    private PublishSubject<Boolean> loadingSubject = PublishSubject.create();

    public void selectProduct(Category product) {
        currentProductId = product.getId();
        LoadState state = statesById.get(currentProductId);
        // A product with no recorded state emits nothing and leaves the previous product's value
        // in place.
        if (state != null) {
            applyState(state);
        }
    }

    public void updateState(Category product, LoadState state) {
        if (product == null) {
            return;
        }

        // A product that disallows filters is always stored as MISSING, whatever state was passed
        // in.
        if (!product.isFiltersAllowed()) {
            state = LoadState.MISSING;
        }

        String id = product.getId();
        statesById.put(id, state);

        if (TextUtils.equals(id, currentProductId)) {
            applyState(state);
        }
    }

    public Observable<Boolean> observeLoading() {
        return loadingSubject.asObservable();
    }

    private void applyState(LoadState state) {
        // Example: A is SUCCESS and B is PENDING. Selecting A emits true, then B emits false, then
        // A again emits true. Repeating the current state emits nothing.
        if (currentState != state) {
            loadingSubject.onNext(state == LoadState.SUCCESS);
            currentState = state;
        }
    }

    public enum LoadState {
        MISSING,
        PENDING,
        ERROR,
        SUCCESS
    }

}
