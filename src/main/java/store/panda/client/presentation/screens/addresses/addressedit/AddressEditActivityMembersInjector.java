package store.panda.client.presentation.screens.addresses.addressedit;

import dagger.MembersInjector;

/**
 * Assigns the presenter and the five suggestion adapters directly to fields. Those fields must
 * therefore be visible within this package, not private.
 */
public final class AddressEditActivityMembersInjector implements MembersInjector<AddressEditActivity> {

    /**
     * The same adapter type serves every field. Which field receives which instance depends only
     * on the method called.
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
