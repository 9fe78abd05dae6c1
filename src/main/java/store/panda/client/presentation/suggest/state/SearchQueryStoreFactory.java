package store.panda.client.presentation.suggest.state;

import d.c.e_2;

public final class SearchQueryStoreFactory implements e_2<SearchQueryStore> {

    private static final class InstanceHolder {
        /**
         * The nested class defers building the singleton until getInstance first runs.
         */
        private static final SearchQueryStoreFactory instance = new SearchQueryStoreFactory();
    }

    public static SearchQueryStoreFactory getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Each call builds a new store; only the factory itself is shared.
     */
    public static SearchQueryStore create() {
        return new SearchQueryStore();
    }

    @Override
    public SearchQueryStore get() {
        return create();
    }
}
