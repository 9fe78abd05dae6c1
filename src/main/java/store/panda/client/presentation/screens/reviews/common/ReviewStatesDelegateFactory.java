/*
 * Supplies ReviewStatesDelegate instances: get and newInstance each build a new one, while
 * getInstance returns one shared factory that the holder class creates lazily on first access.
 */
package store.panda.client.presentation.screens.reviews.common;

import dagger.internal.Factory;

public final class ReviewStatesDelegateFactory implements Factory<ReviewStatesDelegate> {
  @Override
  public ReviewStatesDelegate get() {
    return newInstance();
  }

  public static ReviewStatesDelegateFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static ReviewStatesDelegate newInstance() {
    return new ReviewStatesDelegate();
  }

  private static final class SingletonHolder {
    private static final ReviewStatesDelegateFactory INSTANCE = new ReviewStatesDelegateFactory();
  }
}
