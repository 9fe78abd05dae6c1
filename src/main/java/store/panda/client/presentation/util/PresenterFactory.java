/*
 * A Dagger factory for DateFormatter, built from a DeviceInfo and a LanguageManager. get() pulls
 * both from their providers on every call and constructs a new DateFormatter. create wraps the
 * providers, and newInstance builds from instances already at hand.
 */
package store.panda.client.presentation.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import store.panda.client.local.DeviceInfo;
import store.panda.client.repository.LanguageManager;

public final class PresenterFactory implements Factory<DateFormatter> {
  private final Provider<DeviceInfo> cartRepoProvider;

  private final Provider<LanguageManager> userRepoProvider;

  public PresenterFactory(Provider<DeviceInfo> cartRepoProvider,
      Provider<LanguageManager> userRepoProvider) {
    this.cartRepoProvider = cartRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public DateFormatter get() {
    // The argument order matches newInstance: the DeviceInfo first, then the LanguageManager.
    return newInstance(cartRepoProvider.get(), userRepoProvider.get());
  }

  public static PresenterFactory create(Provider<DeviceInfo> cartRepoProvider,
      Provider<LanguageManager> userRepoProvider) {
    return new PresenterFactory(cartRepoProvider, userRepoProvider);
  }

  public static DateFormatter newInstance(DeviceInfo cartRepo, LanguageManager userRepo) {
    return new DateFormatter(cartRepo, userRepo);
  }
}
