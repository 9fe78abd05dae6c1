/*
 * Dagger factory for RefreshSubject, reached through a single lazily created factory instance.
 */
package store.panda.client.presentation.screens.orders.order.screen;

import dagger.internal.Factory;

public final class RefreshSubjectFactory implements Factory<RefreshSubject> {

    @Override
    public RefreshSubject get() {
        return newInstance();
    }

    /**
     * The holder class is loaded on first access, so INSTANCE is created on the first create()
     * call.
     */
    private static final class SingletonHolder {

        private static final RefreshSubjectFactory INSTANCE = new RefreshSubjectFactory();
    }

    public static RefreshSubjectFactory create() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns a new RefreshSubject on every call. Only the factory is shared, not the subject.
     */
    public static RefreshSubject newInstance() {
        return new RefreshSubject();
    }
}
