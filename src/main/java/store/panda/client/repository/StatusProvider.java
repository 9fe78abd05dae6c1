/*
 * Dagger factory for TimestampHolder. The factory itself is shared through a lazy holder
 * singleton, but each get() returns a new TimestampHolder.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

public final class StatusProvider implements Factory<TimestampHolder> {
  @Override
  public TimestampHolder get() {
    return newInstance();
  }

  public static StatusProvider getInstance() {
    return Holder.instance;
  }

  public static TimestampHolder newInstance() {
    return new TimestampHolder();
  }

  private static final class Holder {
    private static final StatusProvider instance = new StatusProvider();
  }
}
