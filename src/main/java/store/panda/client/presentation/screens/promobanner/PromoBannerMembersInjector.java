/*
 * Sets a promo banner dialog's presenter field from a provider. injectMembers fetches one
 * presenter per call, and the static injectPresenter assigns a given presenter directly.
 */
package store.panda.client.presentation.screens.promobanner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoBannerMembersInjector implements MembersInjector<PromoBannerDialogFragment> {
  private final Provider<PromoBannerPresenter> presenterProvider;

  public PromoBannerMembersInjector(Provider<PromoBannerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PromoBannerDialogFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PromoBannerDialogFragment instance,
      PromoBannerPresenter presenter) {
    instance.presenter = presenter;
  }
}
