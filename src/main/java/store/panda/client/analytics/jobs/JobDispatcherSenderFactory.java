/*
 * Dagger factory that builds an AnalyticsJobScheduler around a FirebaseJobDispatcher. get() reads
 * the dispatcher provider on each call and passes the value to newInstance; create() only stores
 * the provider.
 */
package store.panda.client.analytics.jobs;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class JobDispatcherSenderFactory implements Factory<AnalyticsJobScheduler> {
  private final Provider<com.firebase.jobdispatcher.FirebaseJobDispatcher> dispatcherProvider;

  public JobDispatcherSenderFactory(Provider<com.firebase.jobdispatcher.FirebaseJobDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AnalyticsJobScheduler get() {
    return newInstance(dispatcherProvider.get());
  }

  public static JobDispatcherSenderFactory create(Provider<com.firebase.jobdispatcher.FirebaseJobDispatcher> dispatcherProvider) {
    return new JobDispatcherSenderFactory(dispatcherProvider);
  }

  public static AnalyticsJobScheduler newInstance(com.firebase.jobdispatcher.FirebaseJobDispatcher dispatcher) {
    return new AnalyticsJobScheduler(dispatcher);
  }
}
