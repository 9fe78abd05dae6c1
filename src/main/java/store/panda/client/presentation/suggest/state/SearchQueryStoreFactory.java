/*
 * Dagger factory for SearchQueryStore: get and create build a new store on each call, each seeded
 * with an empty query.
 */
package store.panda.client.presentation.suggest.state;

import dagger.internal.Factory;

public final class SearchQueryStoreFactory implements Factory<SearchQueryStore> {

    private static final class InstanceHolder {
        /**
         * Initialized lazily on the first getInstance call, giving one shared factory.
         */
        private static final SearchQueryStoreFactory instance = new SearchQueryStoreFactory();
    }

    public static SearchQueryStoreFactory getInstance() {
        return InstanceHolder.instance;
    }

    public static SearchQueryStore create() {
        return new SearchQueryStore();
    }

    @Override
    public SearchQueryStore get() {
        return create();
    }
}
