/*
 * Fills the three dependency fields of a CountryChooserActivity from providers supplied at
 * construction. injectMembers takes one value from each provider and hands it to the matching
 * static setter, in a fixed order: presenter, then radio button holder factory, then legal info
 * formatter. The static setters write the activity's fields directly, so those fields must stay
 * non-private and in this package.
 */
package store.panda.client.presentation.screens.countrychooser;

import javax.inject.Provider;

import dagger.MembersInjector;

import store.panda.client.presentation.util.LegalInfoFormatter;
import store.panda.client.presentation.util.RadioButtonHolderFactory;

public final class CountryChooserActivityInjector implements MembersInjector<CountryChooserActivity> {
  private final Provider<CountryChooserPresenter> presenterProvider;

  private final Provider<RadioButtonHolderFactory> radioButtonHolderFactoryProvider;

  private final Provider<LegalInfoFormatter> legalInfoFormatterProvider;

  public CountryChooserActivityInjector(Provider<CountryChooserPresenter> presenterProvider,
      Provider<RadioButtonHolderFactory> radioButtonHolderFactoryProvider,
      Provider<LegalInfoFormatter> legalInfoFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.radioButtonHolderFactoryProvider = radioButtonHolderFactoryProvider;
    this.legalInfoFormatterProvider = legalInfoFormatterProvider;
  }

  @Override
  public void injectMembers(CountryChooserActivity instance) {
    // get() is called on each injection, so whether two activities share an instance depends on
    // how each provider is scoped, not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectRadioButtonHolderFactory(instance, radioButtonHolderFactoryProvider.get());
    injectLegalInfoFormatter(instance, legalInfoFormatterProvider.get());
  }


    public static void injectPresenter(CountryChooserActivity instance, CountryChooserPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectRadioButtonHolderFactory(CountryChooserActivity instance, RadioButtonHolderFactory radioButtonHolderFactory) {
        instance.radioButtonHolderFactory = radioButtonHolderFactory;
    }

    public static void injectLegalInfoFormatter(CountryChooserActivity instance, LegalInfoFormatter legalInfoFormatter) {
        instance.legalInfoFormatter = legalInfoFormatter;
    }
}
