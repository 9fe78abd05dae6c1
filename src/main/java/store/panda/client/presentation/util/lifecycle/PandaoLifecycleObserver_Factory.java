/*
 * Dagger factory that builds a new PandaoLifecycleObserver on every get(), taking the Context from
 * the provider at that moment. create wraps a provider in a factory, while newInstance builds an
 * observer straight from a given context.
 */
package store.panda.client.presentation.util.lifecycle;

import android.content.Context;

import dagger.internal.Factory;

public final class PandaoLifecycleObserver_Factory implements Factory<PandaoLifecycleObserver> {
    private final javax.inject.Provider<Context> contextProvider;

    public PandaoLifecycleObserver_Factory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PandaoLifecycleObserver get() {
        return newInstance(contextProvider.get());
    }

    public static PandaoLifecycleObserver_Factory create(javax.inject.Provider<Context> contextProvider) {
        return new PandaoLifecycleObserver_Factory(contextProvider);
    }

    public static PandaoLifecycleObserver newInstance(Context context) {
        return new PandaoLifecycleObserver(context);
    }
}
