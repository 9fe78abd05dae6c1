package store.panda.client.repository;

import d.c.e_2;

import f.a.a_2;

import store.panda.client.mapper.AnalyticsMapper;

/**
 * Builds this package's AnalyticsEventRepository from a mapper and from the database-layer
 * repository that has the same simple name.
 */
public final class AnalyticsProvider implements e_2<AnalyticsEventRepository> {
  /**
   * Despite its name, this source supplies the AnalyticsMapper.
   */
  private final a_2<AnalyticsMapper> apiProvider;

  /**
   * Fully qualified to keep it apart from the type this class builds.
   */
  private final a_2<store.panda.client.data.database.analytics.AnalyticsEventRepository> analyticsProvider;

  public AnalyticsProvider(a_2<AnalyticsMapper> apiProvider,
      a_2<store.panda.client.data.database.analytics.AnalyticsEventRepository> analyticsProvider) {
    this.apiProvider = apiProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsEventRepository get() {
    return newInstance(apiProvider.get(), analyticsProvider.get());
  }

  public static AnalyticsProvider create(a_2<AnalyticsMapper> apiProvider,
      a_2<store.panda.client.data.database.analytics.AnalyticsEventRepository> analyticsProvider) {
    return new AnalyticsProvider(apiProvider, analyticsProvider);
  }

  public static AnalyticsEventRepository newInstance(AnalyticsMapper api,
      store.panda.client.data.database.analytics.AnalyticsEventRepository analytics) {
    return new AnalyticsEventRepository(api, analytics);
  }
}
