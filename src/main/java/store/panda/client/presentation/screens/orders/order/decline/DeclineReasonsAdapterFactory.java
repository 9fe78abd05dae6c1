/*
 * Dagger factory that builds a new DeclineTargetSubject on every get() or provide() call.
 * getInstance returns one shared factory, created lazily when the nested holder class is first
 * loaded.
 */
package store.panda.client.presentation.screens.orders.order.decline;

public final class DeclineReasonsAdapterFactory implements dagger.internal.Factory<DeclineTargetSubject> {
    @Override
    public DeclineTargetSubject get() {
        return provide();
    }

    public static DeclineReasonsAdapterFactory getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        private static final DeclineReasonsAdapterFactory instance = new DeclineReasonsAdapterFactory();
    }

    public static DeclineTargetSubject provide(){
        return new DeclineTargetSubject();
    }
}
