/*
 * Dagger factory that builds a new ReviewStateEmitter on every get call, so each consumer gets its
 * own subject. The factory itself is a single instance, created lazily the first time getInstance
 * loads InstanceHolder.
 */
package store.panda.client.state;

import dagger.internal.Factory;

public final class ReviewStateEmitterProvider implements Factory<ReviewStateEmitter> {

    public static ReviewStateEmitter createEmitter() {
        return new ReviewStateEmitter();
    }

    @Override
    public ReviewStateEmitter get() {
        return createEmitter();
    }

    private static final class InstanceHolder {
        private static final ReviewStateEmitterProvider INSTANCE = new ReviewStateEmitterProvider();
    }

    public static ReviewStateEmitterProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

}
