/*
 * Dagger factory that builds UploadTrackerImpl. getInstance hands out one shared factory, while
 * get and createTracker return a new tracker on every call.
 */
package store.panda.client.presentation.screens.discussions.create.upload;

import dagger.internal.Factory;

public final class UploadTrackerFactory implements Factory<UploadTrackerImpl> {
    /**
     * JVM class initialization creates the holder's instance on first access to getInstance, and
     * does so exactly once without explicit locking.
     */
    private static final class InstanceHolder {
        private static final UploadTrackerFactory instance;

        static {
            instance = new UploadTrackerFactory();
        }

        private InstanceHolder() {
            super();
        }
    }

    public UploadTrackerFactory() {
        super();
    }

    public static UploadTrackerFactory getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public UploadTrackerImpl get() {
        return UploadTrackerFactory.createTracker();
    }

    public static UploadTrackerImpl createTracker() {
        return new UploadTrackerImpl();
    }
}
