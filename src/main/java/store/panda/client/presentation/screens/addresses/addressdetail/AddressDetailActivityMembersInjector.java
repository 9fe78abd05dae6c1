/*
 * Sets the activity's presenter field from a Provider; the inject call in onCreate is what makes
 * addressDetailPresenter non-null before it is used.
 */
package store.panda.client.presentation.screens.addresses.addressdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDetailActivityMembersInjector
        implements MembersInjector<AddressDetailActivity> {

        private final Provider<AddressDetailPresenter> addressDetailPresenterProvider;

        public AddressDetailActivityMembersInjector(Provider<AddressDetailPresenter> addressDetailPresenterProvider) {
                this.addressDetailPresenterProvider = addressDetailPresenterProvider;
        }

        @Override
        public void injectMembers(AddressDetailActivity instance) {
                // Takes one instance from the provider on each injection, so whether it is shared
                // depends on the provider.
                injectAddressDetailPresenter(instance, addressDetailPresenterProvider.get());
        }

    public static void injectAddressDetailPresenter(
            AddressDetailActivity instance, AddressDetailPresenter addressDetailPresenter) {
        instance.addressDetailPresenter = addressDetailPresenter;
    }
}
