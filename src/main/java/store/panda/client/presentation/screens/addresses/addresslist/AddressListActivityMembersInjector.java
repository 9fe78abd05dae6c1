/*
 * Fills the presenter and adapter fields of an AddressListActivity through Dagger's
 * MembersInjector contract. The constructor keeps one Provider per field. injectMembers asks each
 * provider for a value and hands it to a static setter, which writes the package-visible field
 * directly. The static setters can also be called alone to set a single field without the
 * providers.
 */
package store.panda.client.presentation.screens.addresses.addresslist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListActivityMembersInjector implements
        MembersInjector<AddressListActivity> {

  private final Provider<AddressListPresenter> addressListPresenterProvider;

  private final Provider<AddressesAdapter> addressesAdapterProvider;

  public AddressListActivityMembersInjector(Provider<AddressListPresenter> addressListPresenterProvider,
      Provider<AddressesAdapter> addressesAdapterProvider) {
    this.addressListPresenterProvider = addressListPresenterProvider;
    this.addressesAdapterProvider = addressesAdapterProvider;
  }

  @Override
  public void injectMembers(AddressListActivity instance) {
    // The presenter is assigned before the adapter, and each provider is queried once per
    // injectMembers call.
    injectAddressListPresenter(instance, addressListPresenterProvider.get());
    injectAddressesAdapter(instance, addressesAdapterProvider.get());
  }

  public static void injectAddressListPresenter(AddressListActivity instance,
      AddressListPresenter addressListPresenter) {
    instance.addressListPresenter = addressListPresenter;
  }

  public static void injectAddressesAdapter(AddressListActivity instance,
      AddressesAdapter addressesAdapter) {
    instance.addressesAdapter = addressesAdapter;
  }
}
