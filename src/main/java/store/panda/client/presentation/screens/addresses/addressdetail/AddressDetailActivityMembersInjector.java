package store.panda.client.presentation.screens.addresses.addressdetail;

import d.b_2;

public final class AddressDetailActivityMembersInjector
        implements b_2<AddressDetailActivity> {

    /**
     * Writes the package-private field directly, so the field must stay non-private.
     */
    public static void injectAddressDetailPresenter(
            AddressDetailActivity instance, AddressDetailPresenter addressDetailPresenter) {
        instance.addressDetailPresenter = addressDetailPresenter;
    }
}
