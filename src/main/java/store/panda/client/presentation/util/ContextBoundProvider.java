/*
 * Dagger factory that builds a new MainCatalogManager on each get(), pulling a Context from the
 * injected provider at that moment. provide() serves callers that already hold a Context.
 */
package store.panda.client.presentation.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextBoundProvider implements Factory<MainCatalogManager> {
    private final Provider<Context> contextProvider;

    public ContextBoundProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextBoundProvider create(Provider<Context> contextProvider) {
        return new ContextBoundProvider(contextProvider);
    }

    public static MainCatalogManager provide(Context context) {
        return new MainCatalogManager(context);
    }

    @Override
    public MainCatalogManager get() {
        // The Context is fetched per call rather than stored, so each manager gets whatever the
        // provider supplies at that time.
        return provide(contextProvider.get());
    }
}
