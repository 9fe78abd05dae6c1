/*
 * Dagger members injector for LegalInfoActivity. injectMembers takes one value from each of its
 * two providers and assigns the presenter and then the formatter through the static helpers.
 */
package store.panda.client.presentation.screens.legalinfo;

import javax.inject.Provider;

import store.panda.client.presentation.util.LegalInfoFormatter;

public final class LegalInfoActivity_MembersInjector implements dagger.MembersInjector<LegalInfoActivity> {
  private final Provider<LegalInfoPresenter> presenterProvider;

  private final Provider<LegalInfoFormatter> legalInfoFormatterProvider;

  public LegalInfoActivity_MembersInjector(Provider<LegalInfoPresenter> presenterProvider,
      Provider<LegalInfoFormatter> legalInfoFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.legalInfoFormatterProvider = legalInfoFormatterProvider;
  }

  @Override
  public void injectMembers(LegalInfoActivity instance) {
    // Each injection calls get() again on both providers, so the instances received follow
    // whatever scoping those providers apply.
    injectPresenter(instance, presenterProvider.get());
    injectLegalInfoFormatter(instance, legalInfoFormatterProvider.get());
  }

  /**
   * The static setters write the activity's package-visible fields directly and can be used
   * without the injector, for example to place a hand-built presenter.
   */
  public static void injectPresenter(LegalInfoActivity instance, LegalInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLegalInfoFormatter(LegalInfoActivity instance, LegalInfoFormatter legalInfoFormatter) {
    instance.legalInfoFormatter = legalInfoFormatter;
  }
}
