/*
 * Dagger factory that builds an AnalyticsJobSchedulerPolicy from an analytics event repository
 * provider and an AnalyticsJobScheduler provider. get() resolves both at call time and hands them
 * to newInstance, so each call constructs a new policy; create() only wraps the providers.
 */
package store.panda.client.analytics.jobs;

import dagger.internal.Factory;
import javax.inject.Provider;
import store.panda.client.repository.AnalyticsEventRepository;

public final class JobEventFactory implements Factory<AnalyticsJobSchedulerPolicy> {

  private final Provider<AnalyticsEventRepository> analyticsEventRepositoryProvider;

  private final Provider<AnalyticsJobScheduler> analyticsJobSchedulerProvider;

  public JobEventFactory(
      Provider<AnalyticsEventRepository> analyticsEventRepositoryProvider,
      Provider<AnalyticsJobScheduler> analyticsJobSchedulerProvider
  ) {
    this.analyticsEventRepositoryProvider = analyticsEventRepositoryProvider;
    this.analyticsJobSchedulerProvider = analyticsJobSchedulerProvider;
  }

  @Override
  public AnalyticsJobSchedulerPolicy get() {
    return newInstance(
        analyticsEventRepositoryProvider.get(),
        analyticsJobSchedulerProvider.get()
    );
  }

  public static JobEventFactory create(
      Provider<AnalyticsEventRepository> analyticsEventRepositoryProvider,
      Provider<AnalyticsJobScheduler> analyticsJobSchedulerProvider
  ) {
    return new JobEventFactory(
        analyticsEventRepositoryProvider,
        analyticsJobSchedulerProvider
    );
  }

  public static AnalyticsJobSchedulerPolicy newInstance(
      AnalyticsEventRepository analyticsEventRepository,
      AnalyticsJobScheduler analyticsJobScheduler
  ) {
    // The repository comes first and the scheduler second, matching the
    // AnalyticsJobSchedulerPolicy constructor.
    return new AnalyticsJobSchedulerPolicy(analyticsEventRepository, analyticsJobScheduler);
  }
}
