package store.panda.client.presentation.screens.legalinfo;

import store.panda.client.presentation.util.LegalInfoFormatter;

/**
 * Each method writes one field directly, so both fields must stay non-private, and each is set
 * independently.
 */
public final class LegalInfoActivity_MembersInjector implements dagger.MembersInjector<LegalInfoActivity> {
  public static void injectPresenter(LegalInfoActivity instance, LegalInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLegalInfoFormatter(LegalInfoActivity instance, LegalInfoFormatter legalInfoFormatter) {
    instance.legalInfoFormatter = legalInfoFormatter;
  }
}
