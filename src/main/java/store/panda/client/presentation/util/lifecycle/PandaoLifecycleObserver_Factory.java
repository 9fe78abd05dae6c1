package store.panda.client.presentation.util.lifecycle;

import android.content.Context;

import d.c.e_2;

/**
 * Every get() builds a new PandaoLifecycleObserver with the Context read from the provider at that
 * moment.
 */
public final class PandaoLifecycleObserver_Factory implements e_2<PandaoLifecycleObserver> {
    private final f.a.a_2<Context> contextProvider;

    public PandaoLifecycleObserver_Factory(f.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PandaoLifecycleObserver get() {
        return newInstance(contextProvider.get());
    }

    /**
     * Only stores the provider. Nothing is built until get().
     */
    public static PandaoLifecycleObserver_Factory create(f.a.a_2<Context> contextProvider) {
        return new PandaoLifecycleObserver_Factory(contextProvider);
    }

    public static PandaoLifecycleObserver newInstance(Context context) {
        return new PandaoLifecycleObserver(context);
    }
}
