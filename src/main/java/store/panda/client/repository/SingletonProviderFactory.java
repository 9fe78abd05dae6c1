/*
 * Dagger factory for TlsProtocolsReader: get() and create() return a new reader each time, while
 * getInstance() returns one shared factory created lazily by the holder class.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

/**
 * {@link TlsProtocolsReader} 的工厂
 */
public final class SingletonProviderFactory implements Factory<TlsProtocolsReader> {


    @Override
    public TlsProtocolsReader get() {
        return create();
    }

    public static TlsProtocolsReader create() {
        return new TlsProtocolsReader();
    }

    private static final class InstanceHolder {
        private static final SingletonProviderFactory INSTANCE = new SingletonProviderFactory();
    }

    public static SingletonProviderFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
