package store.panda.client.analytics.appsflyer;

import d.c.e_2;
import f.a.a_2;
import store.panda.client.repository.UserProfileRepository;

/**
 * Builds ProductPriceHelper around the user profile repository.
 */
public final class SessionFactory implements e_2<ProductPriceHelper> {

  private final a_2<UserProfileRepository> userProfileRepositoryProvider;

  public SessionFactory(a_2<UserProfileRepository> userProfileRepositoryProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  @Override
  public ProductPriceHelper get() {
    // The repository provider is read on every call and a new helper is returned.
    return newInstance(
        userProfileRepositoryProvider.get()
    );
  }

  public static SessionFactory create(
      a_2<UserProfileRepository> userProfileRepositoryProvider
  ) {
    return new SessionFactory(userProfileRepositoryProvider);
  }

  public static ProductPriceHelper newInstance(UserProfileRepository userProfileRepository) {
    return new ProductPriceHelper(userProfileRepository);
  }
}
