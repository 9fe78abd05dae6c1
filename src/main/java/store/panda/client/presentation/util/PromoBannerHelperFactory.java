/*
 * A Dagger factory for PromoBannerHelper. get() takes a UserProfileRepository and a
 * PromoBannerInteractor from their providers on each call and builds a new helper, so each
 * instance it builds starts with its own dismissed flag cleared. create wraps the providers, and
 * newInstance builds from instances already at hand.
 */
package store.panda.client.presentation.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.repository.UserProfileRepository;
import store.panda.client.repository.PromoBannerInteractor;

public final class PromoBannerHelperFactory implements Factory<PromoBannerHelper> {
  private final Provider<UserProfileRepository> userRepoProvider;

  private final Provider<PromoBannerInteractor> promoRepoProvider;

  public PromoBannerHelperFactory(Provider<UserProfileRepository> userRepoProvider,
      Provider<PromoBannerInteractor> promoRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.promoRepoProvider = promoRepoProvider;
  }

  @Override
  public PromoBannerHelper get() {
    return newInstance(userRepoProvider.get(), promoRepoProvider.get());
  }

  public static PromoBannerHelperFactory create(Provider<UserProfileRepository> userRepoProvider,
      Provider<PromoBannerInteractor> promoRepoProvider) {
    return new PromoBannerHelperFactory(userRepoProvider, promoRepoProvider);
  }

  public static PromoBannerHelper newInstance(UserProfileRepository userRepo,
      PromoBannerInteractor promoRepo) {
    return new PromoBannerHelper(userRepo, promoRepo);
  }
}
