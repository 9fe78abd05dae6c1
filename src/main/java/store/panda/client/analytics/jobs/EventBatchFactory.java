package store.panda.client.analytics.jobs;

import d.c.e_2;
import f.a.a_2;
import store.panda.client.mapper.AnalyticsMapper;
import store.panda.client.repository.AnalyticsEventRepository;
import store.panda.client.repository.EventsSender;

/**
 * Assembles a PendingEventsSender from four providers and keeps no instance of its own.
 */
public final class EventBatchFactory implements e_2<PendingEventsSender> {
  private final a_2<AnalyticsEventRepository> eventRepositoryProvider;

  private final a_2<EventsSender> eventsSenderProvider;

  private final a_2<AnalyticsJobScheduler> analyticsJobSchedulerProvider;

  private final a_2<AnalyticsMapper> analyticsMapperProvider;

  public EventBatchFactory(
      a_2<AnalyticsEventRepository> eventRepositoryProvider,
      a_2<EventsSender> eventsSenderProvider,
      a_2<AnalyticsJobScheduler> analyticsJobSchedulerProvider,
      a_2<AnalyticsMapper> analyticsMapperProvider
  ) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.eventsSenderProvider = eventsSenderProvider;
    this.analyticsJobSchedulerProvider = analyticsJobSchedulerProvider;
    this.analyticsMapperProvider = analyticsMapperProvider;
  }

  @Override
  public PendingEventsSender get() {
    // Providers are read in constructor-argument order on every call, so each get() yields a new
    // PendingEventsSender.
    return newInstance(
        eventRepositoryProvider.get(),
        eventsSenderProvider.get(),
        analyticsJobSchedulerProvider.get(),
        analyticsMapperProvider.get()
    );
  }

  public static EventBatchFactory create(
      a_2<AnalyticsEventRepository> eventRepositoryProvider,
      a_2<EventsSender> eventsSenderProvider,
      a_2<AnalyticsJobScheduler> analyticsJobSchedulerProvider,
      a_2<AnalyticsMapper> analyticsMapperProvider
  ) {
    return new EventBatchFactory(
        eventRepositoryProvider,
        eventsSenderProvider,
        analyticsJobSchedulerProvider,
        analyticsMapperProvider
    );
  }

  /**
   * Lets callers that already hold the dependencies build a sender without providers. The argument
   * order matches the PendingEventsSender constructor.
   */
  public static PendingEventsSender newInstance(
      AnalyticsEventRepository eventRepository,
      EventsSender eventsSender,
      AnalyticsJobScheduler analyticsJobScheduler,
      AnalyticsMapper analyticsMapper
  ) {
    return new PendingEventsSender(eventRepository, eventsSender, analyticsJobScheduler, analyticsMapper);
  }
}
