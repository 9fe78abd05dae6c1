/*
 * Fills the dependency fields of an AddressEditActivity: five AddressSuggestionAdapter fields
 * (city, country, index, region, street) and its AddressEditPresenter. The constructor stores one
 * Provider per field, and injectMembers calls get() on each Provider and hands the value to a
 * matching static inject method, which assigns the activity field directly. All five adapters have
 * the same type, so each one needs its own Provider to reach the right field. Because the
 * assignment is direct, these activity fields cannot be private.
 */
package store.panda.client.presentation.screens.addresses.addressedit;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The Provider fields are final and set once in the constructor; no value is taken from them until
 * injectMembers runs.
 */
public final class AddressEditActivityMembersInjector implements MembersInjector<AddressEditActivity> {

    private final Provider<AddressSuggestionAdapter> citySuggestionsAdapterProvider;

    private final Provider<AddressSuggestionAdapter> countrySuggestionsAdapterProvider;

    private final Provider<AddressSuggestionAdapter> indexSuggestionsAdapterProvider;

    private final Provider<AddressSuggestionAdapter> regionSuggestionsAdapterProvider;

    private final Provider<AddressSuggestionAdapter> streetSuggestionsAdapterProvider;

    private final Provider<AddressEditPresenter> addressEditPresenterProvider;

    public AddressEditActivityMembersInjector(Provider<AddressSuggestionAdapter> citySuggestionsAdapterProvider,
        Provider<AddressSuggestionAdapter> countrySuggestionsAdapterProvider,
        Provider<AddressSuggestionAdapter> indexSuggestionsAdapterProvider,
        Provider<AddressSuggestionAdapter> regionSuggestionsAdapterProvider,
        Provider<AddressSuggestionAdapter> streetSuggestionsAdapterProvider,
        Provider<AddressEditPresenter> addressEditPresenterProvider) {
        this.citySuggestionsAdapterProvider = citySuggestionsAdapterProvider;
        this.countrySuggestionsAdapterProvider = countrySuggestionsAdapterProvider;
        this.indexSuggestionsAdapterProvider = indexSuggestionsAdapterProvider;
        this.regionSuggestionsAdapterProvider = regionSuggestionsAdapterProvider;
        this.streetSuggestionsAdapterProvider = streetSuggestionsAdapterProvider;
        this.addressEditPresenterProvider = addressEditPresenterProvider;
    }

    /**
     * Assigns the six fields in a fixed order: city, country, index, region and street adapters,
     * then the presenter. Each get() runs once per call, so injecting the same activity again
     * assigns whatever the providers return at that time.
     */
    @Override
    public void injectMembers(AddressEditActivity instance) {
        injectCitySuggestionsAdapter(instance, citySuggestionsAdapterProvider.get());
        injectCountrySuggestionsAdapter(instance, countrySuggestionsAdapterProvider.get());
        injectIndexSuggestionsAdapter(instance, indexSuggestionsAdapterProvider.get());
        injectRegionSuggestionsAdapter(instance, regionSuggestionsAdapterProvider.get());
        injectStreetSuggestionsAdapter(instance, streetSuggestionsAdapterProvider.get());
        injectAddressEditPresenter(instance, addressEditPresenterProvider.get());
    }

    /**
     * The static setters let a caller set one field on its own without building the whole
     * injector; each one only writes the given value into the field.
     */
    public static void injectCitySuggestionsAdapter(AddressEditActivity instance, AddressSuggestionAdapter citySuggestionsAdapter) {
        instance.citySuggestionsAdapter = citySuggestionsAdapter;
    }

    public static void injectCountrySuggestionsAdapter(AddressEditActivity instance, AddressSuggestionAdapter countrySuggestionsAdapter) {
        instance.countrySuggestionsAdapter = countrySuggestionsAdapter;
    }

    public static void injectIndexSuggestionsAdapter(AddressEditActivity instance, AddressSuggestionAdapter indexSuggestionsAdapter) {
        instance.indexSuggestionsAdapter = indexSuggestionsAdapter;
    }

    public static void injectRegionSuggestionsAdapter(AddressEditActivity instance, AddressSuggestionAdapter regionSuggestionsAdapter) {
        instance.regionSuggestionsAdapter = regionSuggestionsAdapter;
    }

    public static void injectStreetSuggestionsAdapter(AddressEditActivity instance, AddressSuggestionAdapter streetSuggestionsAdapter) {
        instance.streetSuggestionsAdapter = streetSuggestionsAdapter;
    }

    public static void injectAddressEditPresenter(AddressEditActivity instance,
        AddressEditPresenter addressEditPresenter) {
        instance.addressEditPresenter = addressEditPresenter;
    }
}
