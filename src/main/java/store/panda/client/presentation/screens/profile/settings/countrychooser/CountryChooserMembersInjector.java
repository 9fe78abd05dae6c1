/*
 * Fills a country chooser fragment's presenter and radio-button helper fields from two providers.
 * injectMembers asks each provider for a value on every call, presenter first, while the static
 * setters let a caller assign one field on its own.
 */
package store.panda.client.presentation.screens.profile.settings.countrychooser;

import dagger.MembersInjector;

import javax.inject.Provider;

import store.panda.client.presentation.util.RadioButtonHolderFactory;

public final class CountryChooserMembersInjector implements MembersInjector<CountryChooserBottomSheetFragment> {
  private final Provider<CountryChooserDismissiblePresenter> presenterProvider;

  private final Provider<RadioButtonHolderFactory> helperProvider;

  public CountryChooserMembersInjector(Provider<CountryChooserDismissiblePresenter> presenterProvider, Provider<RadioButtonHolderFactory> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(CountryChooserBottomSheetFragment instance) {
    // Whether each get returns a fresh or a shared object depends on how the provider is bound,
    // not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectPresenter(CountryChooserBottomSheetFragment instance,
      CountryChooserDismissiblePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelper(CountryChooserBottomSheetFragment instance,
      RadioButtonHolderFactory helper) {
    instance.radioButtonHolderFactory = helper;
  }
}
