/*
 * Stateless Dagger factory shared through a lazily created holder singleton, yet get() still
 * builds a new PrivacyPolicy on every call.
 */
package store.panda.client.repository;

import dagger.internal.Factory;

public final class PrivacyPolicyProvider implements Factory<PrivacyPolicy> {
  @Override
  public PrivacyPolicy get() {
    return newInstance();
  }

  public static PrivacyPolicyProvider getInstance() {
    return Holder.instance;
  }

  public static PrivacyPolicy newInstance() {
    return new PrivacyPolicy();
  }

  private static final class Holder {
    private static final PrivacyPolicyProvider instance = new PrivacyPolicyProvider();
  }
}
