/*
 * Dagger factory for SearchHelpAnalytics, which needs no dependencies. Each get() builds a new
 * instance, while create() always returns the one shared factory, held in a holder class that
 * loads on first use.
 */
package store.panda.client.analytics.appsflyer;

import dagger.internal.Factory;

public final class BannerEventFactory implements Factory<SearchHelpAnalytics> {

  @Override
  public SearchHelpAnalytics get() {
    return newInstance();
  }

  public static BannerEventFactory create() {
    return BannerEventFactoryHolder.INSTANCE;
  }

  public static SearchHelpAnalytics newInstance() {
    return new SearchHelpAnalytics();
  }

  private static final class BannerEventFactoryHolder {
    private static final BannerEventFactory INSTANCE = new BannerEventFactory();
  }
}
