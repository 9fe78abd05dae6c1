/*
 * Creates relays for injection: create returns one shared factory held in a lazily loaded holder
 * class, while get builds a new ProductSizeRelay on every call.
 */
package store.panda.client.presentation.screens.product.sizetable.widget;

import dagger.internal.Factory;

public final class ProductSizeRelay_Factory implements Factory<ProductSizeRelay> {
    private static final class InstanceHolder {
        private static final ProductSizeRelay_Factory INSTANCE = new ProductSizeRelay_Factory();
    }

    public static ProductSizeRelay_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public ProductSizeRelay get() {
        return ProductSizeRelay_Factory.newInstance();
    }

    public static ProductSizeRelay newInstance() {
        return new ProductSizeRelay();
    }
}
