package store.panda.client.analytics.jobs;

import d.c.e_2;
import f.a.a_2;
import store.panda.client.repository.AnalyticsEventRepository;

/**
 * Builds AnalyticsJobSchedulerPolicy from an event repository and a job scheduler.
 */
public final class JobEventFactory implements e_2<AnalyticsJobSchedulerPolicy> {

  private final a_2<AnalyticsEventRepository> analyticsEventRepositoryProvider;

  private final a_2<AnalyticsJobScheduler> analyticsJobSchedulerProvider;

  public JobEventFactory(
      a_2<AnalyticsEventRepository> analyticsEventRepositoryProvider,
      a_2<AnalyticsJobScheduler> analyticsJobSchedulerProvider
  ) {
    this.analyticsEventRepositoryProvider = analyticsEventRepositoryProvider;
    this.analyticsJobSchedulerProvider = analyticsJobSchedulerProvider;
  }

  @Override
  public AnalyticsJobSchedulerPolicy get() {
    // Both providers are queried on each call and nothing is cached, so every get() gives a new
    // policy.
    return newInstance(
        analyticsEventRepositoryProvider.get(),
        analyticsJobSchedulerProvider.get()
    );
  }

  public static JobEventFactory create(
      a_2<AnalyticsEventRepository> analyticsEventRepositoryProvider,
      a_2<AnalyticsJobScheduler> analyticsJobSchedulerProvider
  ) {
    return new JobEventFactory(
        analyticsEventRepositoryProvider,
        analyticsJobSchedulerProvider
    );
  }

  /**
   * Direct construction for callers that already have both dependencies.
   */
  public static AnalyticsJobSchedulerPolicy newInstance(
      AnalyticsEventRepository analyticsEventRepository,
      AnalyticsJobScheduler analyticsJobScheduler
  ) {
    return new AnalyticsJobSchedulerPolicy(analyticsEventRepository, analyticsJobScheduler);
  }
}
