/*
 * Dagger factory for ProductSubject: get and create both return a new ProductSubject on every
 * call. The factory itself is a single, lazily created shared instance.
 */
package store.panda.client.presentation.products.subject;

import dagger.internal.Factory;

public final class ProductSubjectProvider implements Factory<ProductSubject> {

    @Override
    public ProductSubject get() {
        return create();
    }

    public static ProductSubjectProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ProductSubject create() {
        return new ProductSubject();
    }

    private static final class InstanceHolder {

        private static final ProductSubjectProvider INSTANCE = new ProductSubjectProvider();
    }
}
