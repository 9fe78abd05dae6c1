package store.panda.client.analytics.jobs;

import d.c.e_2;
import f.a.a_2;

/**
 * Produces AnalyticsJobScheduler instances from the dispatcher provider.
 */
public final class JobDispatcherSenderFactory implements e_2<AnalyticsJobScheduler> {
  private final a_2<com.firebase.jobdispatcher.e_2> dispatcherProvider;

  public JobDispatcherSenderFactory(a_2<com.firebase.jobdispatcher.e_2> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AnalyticsJobScheduler get() {
    // The provider is asked again on every call, so each get() builds a separate scheduler.
    return newInstance(dispatcherProvider.get());
  }

  public static JobDispatcherSenderFactory create(a_2<com.firebase.jobdispatcher.e_2> dispatcherProvider) {
    return new JobDispatcherSenderFactory(dispatcherProvider);
  }

  public static AnalyticsJobScheduler newInstance(com.firebase.jobdispatcher.e_2 dispatcher) {
    return new AnalyticsJobScheduler(dispatcher);
  }
}
