/*
 * Dagger factory that builds a new FilterTagFactory from the Context provider on every get call;
 * create only stores the provider.
 */
package store.panda.client.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterTagFactoryProvider implements Factory<FilterTagFactory> {
  private final Provider<Context> contextProvider;

  public FilterTagFactoryProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static FilterTagFactoryProvider create(Provider<Context> contextProvider) {
    return new FilterTagFactoryProvider(contextProvider);
  }

  public static FilterTagFactory newInstance(Context context) {
    return new FilterTagFactory(context);
  }

  @Override
  public FilterTagFactory get() {
    // The Context is fetched from the provider on each call, not captured when the factory is
    // created.
    return newInstance(contextProvider.get());
  }
}
