package store.panda.client.presentation.screens.addresses.addresslist;

import dagger.MembersInjector;

/**
 * Static setters that assign AddressListActivity's injected fields directly, replacing any earlier
 * value with no checks.
 */
public final class AddressListActivityMembersInjector implements
        MembersInjector<AddressListActivity> {

  public static void injectAddressListPresenter(AddressListActivity instance,
      AddressListPresenter addressListPresenter) {
    instance.addressListPresenter = addressListPresenter;
  }

  public static void injectAddressesAdapter(AddressListActivity instance,
      AddressesAdapter addressesAdapter) {
    instance.addressesAdapter = addressesAdapter;
  }
}
