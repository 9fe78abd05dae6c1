/*
 * Dagger factory for DiscountAnalytics, which needs no dependencies. Each get() builds a new
 * instance, while create() always returns the one shared factory, held in a holder class that
 * loads on first use.
 */
package store.panda.client.analytics.appsflyer;

import dagger.internal.Factory;

public final class ScreenEventFactory implements Factory<DiscountAnalytics> {

  @Override
  public DiscountAnalytics get() {
    return newInstance();
  }

  public static ScreenEventFactory create() {
    return ScreenEventFactoryHolder.INSTANCE;
  }

  public static DiscountAnalytics newInstance() {
    return new DiscountAnalytics();
  }

  private static final class ScreenEventFactoryHolder {
    private static final ScreenEventFactory INSTANCE = new ScreenEventFactory();
  }
}
