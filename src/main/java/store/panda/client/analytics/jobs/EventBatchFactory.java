/*
 * Dagger factory that builds a PendingEventsSender from four providers: the analytics event
 * repository, the events sender, the AnalyticsJobScheduler and the AnalyticsMapper. get() resolves
 * all four at call time and passes them to newInstance, which calls the constructor directly;
 * create() only stores the providers.
 */
package store.panda.client.analytics.jobs;

import dagger.internal.Factory;
import javax.inject.Provider;
import store.panda.client.mapper.AnalyticsMapper;
import store.panda.client.repository.AnalyticsEventRepository;
import store.panda.client.repository.EventsSender;

public final class EventBatchFactory implements Factory<PendingEventsSender> {
  private final Provider<AnalyticsEventRepository> eventRepositoryProvider;

  private final Provider<EventsSender> eventsSenderProvider;

  private final Provider<AnalyticsJobScheduler> analyticsJobSchedulerProvider;

  private final Provider<AnalyticsMapper> analyticsMapperProvider;

  public EventBatchFactory(
      Provider<AnalyticsEventRepository> eventRepositoryProvider,
      Provider<EventsSender> eventsSenderProvider,
      Provider<AnalyticsJobScheduler> analyticsJobSchedulerProvider,
      Provider<AnalyticsMapper> analyticsMapperProvider
  ) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.eventsSenderProvider = eventsSenderProvider;
    this.analyticsJobSchedulerProvider = analyticsJobSchedulerProvider;
    this.analyticsMapperProvider = analyticsMapperProvider;
  }

  @Override
  public PendingEventsSender get() {
    // All four providers are read on each call, so whether two senders share a repository or
    // scheduler depends on how those bindings are scoped, not on this factory.
    return newInstance(
        eventRepositoryProvider.get(),
        eventsSenderProvider.get(),
        analyticsJobSchedulerProvider.get(),
        analyticsMapperProvider.get()
    );
  }

  public static EventBatchFactory create(
      Provider<AnalyticsEventRepository> eventRepositoryProvider,
      Provider<EventsSender> eventsSenderProvider,
      Provider<AnalyticsJobScheduler> analyticsJobSchedulerProvider,
      Provider<AnalyticsMapper> analyticsMapperProvider
  ) {
    return new EventBatchFactory(
        eventRepositoryProvider,
        eventsSenderProvider,
        analyticsJobSchedulerProvider,
        analyticsMapperProvider
    );
  }

  public static PendingEventsSender newInstance(
      AnalyticsEventRepository eventRepository,
      EventsSender eventsSender,
      AnalyticsJobScheduler analyticsJobScheduler,
      AnalyticsMapper analyticsMapper
  ) {
    // The argument order must match the PendingEventsSender constructor: repository, sender,
    // scheduler, mapper.
    return new PendingEventsSender(eventRepository, eventsSender, analyticsJobScheduler, analyticsMapper);
  }
}
