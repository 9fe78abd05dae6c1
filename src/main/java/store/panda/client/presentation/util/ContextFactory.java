/*
 * A Dagger factory that builds a new PromoBannerLoader from a Context. get() pulls the Context
 * from the stored provider on every call, create wraps a provider, and newInstance builds directly
 * from a Context that is already at hand.
 */
package store.panda.client.presentation.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory<PromoBannerLoader> {
  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PromoBannerLoader get() {
    return newInstance(contextProvider.get());
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static PromoBannerLoader newInstance(Context context) {
    return new PromoBannerLoader(context);
  }
}
