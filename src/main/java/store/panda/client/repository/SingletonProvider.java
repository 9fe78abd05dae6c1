/*
 * Dagger factory for CrashReporter, shared through a lazy holder singleton; get() still creates a
 * new CrashReporter on every call.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory<CrashReporter> {
  @Override
  public CrashReporter get() {
    return newInstance();
  }

  public static SingletonProvider getInstance() {
    return Holder.instance;
  }

  public static CrashReporter newInstance() {
    return new CrashReporter();
  }

  private static final class Holder {
    private static final SingletonProvider instance = new SingletonProvider();
  }
}
