package store.panda.client.presentation.screens.addresses.changeaddress;

import dagger.MembersInjector;

import store.panda.client.mapper.ProductMapper;
import store.panda.client.presentation.util.DurationFormatter;

/**
 * Static setters for ChangePurchaseAddressActivity's injected fields. Each one overwrites its
 * field directly.
 */
public final class ChangePurchaseAddressActivityMembersInjector implements
        MembersInjector<ChangePurchaseAddressActivity> {

    public static void injectAddressListPresenter(ChangePurchaseAddressActivity instance,
                                                  ChangeOrderAddressPresenter addressListPresenter) {
        instance.addressListPresenter = addressListPresenter;
    }

    /**
     * A DurationFormatter is stored under the name timerFormatter.
     */
    public static void injectTimerFormatter(ChangePurchaseAddressActivity instance,
                                            DurationFormatter timerFormatter) {
        instance.timerFormatter = timerFormatter;
    }

    /**
     * Despite the field name, the value stored here is a ProductMapper.
     */
    public static void injectAddressItemMapper(ChangePurchaseAddressActivity instance,
                                               ProductMapper addressToAddressItemMapper) {
        instance.addressToAddressItemMapper = addressToAddressItemMapper;
    }
}
