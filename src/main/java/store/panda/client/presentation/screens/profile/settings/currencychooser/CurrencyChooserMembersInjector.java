/*
 * Fills a currency chooser fragment's presenter and radio-button helper fields from two providers.
 * injectMembers fetches one value from each provider per call, presenter first, and the static
 * setters allow either field to be assigned alone.
 */
package store.panda.client.presentation.screens.profile.settings.currencychooser;

import dagger.MembersInjector;

import javax.inject.Provider;

import store.panda.client.presentation.util.RadioButtonHolderFactory;

public final class CurrencyChooserMembersInjector implements MembersInjector<CurrencyChooserBottomSheetFragment> {
  private final Provider<CurrencyChooserDismissiblePresenter> presenterProvider;

  private final Provider<RadioButtonHolderFactory> helperProvider;

  public CurrencyChooserMembersInjector(Provider<CurrencyChooserDismissiblePresenter> presenterProvider, Provider<RadioButtonHolderFactory> helperProvider) {
    this.presenterProvider = presenterProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(CurrencyChooserBottomSheetFragment instance) {
    // The order only matters if the providers have side effects; each field is set independently.
    injectPresenter(instance, presenterProvider.get());
    injectHelper(instance, helperProvider.get());
  }

  public static void injectPresenter(CurrencyChooserBottomSheetFragment instance,
      CurrencyChooserDismissiblePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectHelper(CurrencyChooserBottomSheetFragment instance,
      RadioButtonHolderFactory helper) {
    instance.radioButtonHolderFactory = helper;
  }
}
