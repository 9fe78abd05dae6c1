/*
 * Dagger factory for RemoteDataSource, which needs no dependencies. get builds a new instance on
 * each call, while create returns one shared factory that the nested holder class creates lazily.
 */
package store.panda.client.data.remote;

public final class RemoteDataSource_Factory implements dagger.internal.Factory<RemoteDataSource> {
    @Override
    public RemoteDataSource get() {
        return newInstance();
    }

    public static RemoteDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RemoteDataSource newInstance() {
        return new RemoteDataSource();
    }

    private static final class InstanceHolder {
        private static final RemoteDataSource_Factory INSTANCE = new RemoteDataSource_Factory();
    }
}
