package store.panda.client.presentation.screens.addresses.addressdetail;

import dagger.MembersInjector;

public final class AddressDetailActivityMembersInjector
        implements MembersInjector<AddressDetailActivity> {

    /**
     * Writes the package-private field directly, so the field must stay non-private.
     */
    public static void injectAddressDetailPresenter(
            AddressDetailActivity instance, AddressDetailPresenter addressDetailPresenter) {
        instance.addressDetailPresenter = addressDetailPresenter;
    }
}
