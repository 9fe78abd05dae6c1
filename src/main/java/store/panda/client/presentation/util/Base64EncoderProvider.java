/*
 * Dagger factory for Base64Encoder: one shared factory, but each get() builds a new encoder, and
 * create() builds one without the factory object.
 */
package store.panda.client.presentation.util;

import dagger.internal.Factory;

public final class Base64EncoderProvider implements Factory<Base64Encoder> {
    /**
     * The holder class builds the shared factory on the first getInstance() call.
     */
    private static final class InstanceHolder {
        private static final Base64EncoderProvider INSTANCE = new Base64EncoderProvider();
    }

    public static Base64EncoderProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static Base64Encoder create() {
        return new Base64Encoder();
    }

    @Override
    public Base64Encoder get() {
        return create();
    }
}
