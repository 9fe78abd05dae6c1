/*
 * Fills a language chooser fragment's presenter and radio-button helper fields from two providers.
 * injectMembers fetches one value from each provider per call, presenter first, and the static
 * setters let a caller assign one field directly.
 */
package store.panda.client.presentation.screens.profile.settings.languagechooser;

import dagger.MembersInjector;

import javax.inject.Provider;

import store.panda.client.presentation.util.RadioButtonHolderFactory;

public final class LanguageChooserMembersInjector implements MembersInjector<LanguageChooserBottomSheetFragment> {
  private final Provider<LanguageChooserDismissiblePresenter> presenterProvider;

  private final Provider<RadioButtonHolderFactory> helperProvider;

  public LanguageChooserMembersInjector(
      Provider<LanguageChooserDismissiblePresenter> presenterProvider,
      Provider<RadioButtonHolderFactory> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(LanguageChooserBottomSheetFragment instance) {
    // A new value is requested on every injectMembers call; whether it is shared is decided by the
    // provider.
    injectPresenter(instance, presenterProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectPresenter(LanguageChooserBottomSheetFragment instance,
      LanguageChooserDismissiblePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelper(LanguageChooserBottomSheetFragment instance,
      RadioButtonHolderFactory helper) {
    instance.radioButtonHolderFactory = helper;
  }
}
