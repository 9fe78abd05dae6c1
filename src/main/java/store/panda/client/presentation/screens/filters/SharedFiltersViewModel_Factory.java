/*
 * Hands out SharedFiltersViewModel objects. get builds a new one on each call, while create
 * returns one shared factory. That factory is held in a nested class, which is initialized only
 * when create first reads it.
 */
package store.panda.client.presentation.screens.filters;

import dagger.internal.Factory;

public final class SharedFiltersViewModel_Factory implements Factory<SharedFiltersViewModel> {
  @Override
  public SharedFiltersViewModel get() {
    return newInstance();
  }

  public static SharedFiltersViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedFiltersViewModel newInstance() {
    return new SharedFiltersViewModel();
  }

  private static final class InstanceHolder {
    private static final SharedFiltersViewModel_Factory INSTANCE = new SharedFiltersViewModel_Factory();
  }
}
