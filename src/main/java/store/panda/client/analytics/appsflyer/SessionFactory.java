/*
 * Dagger factory that builds a ProductPriceHelper from a UserProfileRepository provider;
 * ProductPriceHelper is also the price dependency that the AnalyticsTracker, ProductAnalytics and
 * AppsFlyerParamsBuilder factories here take. get() resolves the repository at call time and
 * constructs a new helper on each call.
 */
package store.panda.client.analytics.appsflyer;

import dagger.internal.Factory;
import javax.inject.Provider;
import store.panda.client.repository.UserProfileRepository;

public final class SessionFactory implements Factory<ProductPriceHelper> {

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public SessionFactory(Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public ProductPriceHelper get() {
    return newInstance(
        userProfileRepositoryProvider.get()
    );
  }

  public static SessionFactory create(
      Provider<UserProfileRepository> userProfileRepositoryProvider
  ) {
    return new SessionFactory(userProfileRepositoryProvider);
  }

  public static ProductPriceHelper newInstance(UserProfileRepository userProfileRepository) {
    return new ProductPriceHelper(userProfileRepository);
  }
}
