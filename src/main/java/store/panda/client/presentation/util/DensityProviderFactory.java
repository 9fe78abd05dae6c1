/*
 * A Dagger factory for DensityProvider. Each get() call takes a Context from the provider and
 * constructs a fresh DensityProvider, which measures the screen width at that moment. create and
 * newInstance are the static entry points for wrapping a provider or building directly.
 */
package store.panda.client.presentation.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DensityProviderFactory implements Factory<DensityProvider> {
  private final Provider<Context> contextProvider;

  public DensityProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DensityProvider get() {
    return newInstance(contextProvider.get());
  }

  public static DensityProviderFactory create(Provider<Context> contextProvider) {
    return new DensityProviderFactory(contextProvider);
  }

  public static DensityProvider newInstance(Context context) {
    return new DensityProvider(context);
  }
}
