/*
 * Dagger factory that builds the repository-package AnalyticsEventRepository from an
 * AnalyticsMapper and the database-layer class of the same simple name. get() pulls one value from
 * each provider and passes both to newInstance, so every call yields a new repository.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.mapper.AnalyticsMapper;

public final class AnalyticsProvider implements Factory<AnalyticsEventRepository> {
  private final Provider<AnalyticsMapper> apiProvider;

  /**
   * Fully qualified because its simple name clashes with the AnalyticsEventRepository this factory
   * produces.
   */
  private final Provider<store.panda.client.data.database.analytics.AnalyticsEventRepository> analyticsProvider;

  public AnalyticsProvider(Provider<AnalyticsMapper> apiProvider,
      Provider<store.panda.client.data.database.analytics.AnalyticsEventRepository> analyticsProvider) {
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsEventRepository get() {
    return newInstance(apiProvider.get(), analyticsProvider.get());
  }

  public static AnalyticsProvider create(Provider<AnalyticsMapper> apiProvider,
      Provider<store.panda.client.data.database.analytics.AnalyticsEventRepository> analyticsProvider) {
    return new AnalyticsProvider(apiProvider, analyticsProvider);
  }

  public static AnalyticsEventRepository newInstance(AnalyticsMapper api,
      store.panda.client.data.database.analytics.AnalyticsEventRepository analytics) {
    return new AnalyticsEventRepository(api, analytics);
  }
}
