/*
 * A Dagger factory for LocaleContextWrapper, constructed from a Context and a LanguageManager.
 * get() pulls both from their providers on each call and returns a new wrapper. create wraps the
 * providers, and newInstance builds from instances already at hand.
 */
package store.panda.client.presentation.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.repository.LanguageManager;

public final class ServiceFactory implements Factory<LocaleContextWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<LanguageManager> serviceProvider;

  public ServiceFactory(Provider<Context> contextProvider,
      Provider<LanguageManager> serviceProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LocaleContextWrapper get() {
    return newInstance(contextProvider.get(), serviceProvider.get());
  }

  public static ServiceFactory create(Provider<Context> contextProvider,
      Provider<LanguageManager> serviceProvider) {
    return new ServiceFactory(contextProvider, serviceProvider);
  }

  public static LocaleContextWrapper newInstance(Context context, LanguageManager service) {
    return new LocaleContextWrapper(context, service);
  }
}
