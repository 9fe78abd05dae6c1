/*
 * Fills three fields of a ChangePurchaseAddressActivity through Dagger's MembersInjector contract:
 * a ChangeOrderAddressPresenter, a DurationFormatter and a ProductMapper. The constructor stores
 * one Provider per field. injectMembers pulls a value from each provider and passes it to the
 * matching static setter, which assigns the package-visible field. Provider names do not always
 * follow their types, so match them by type. For example, addressToAddressItemMapperProvider
 * supplies the ProductMapper that ends up in addressToAddressItemMapper.
 */
package store.panda.client.presentation.screens.addresses.changeaddress;

import dagger.MembersInjector;

import javax.inject.Provider;

import store.panda.client.mapper.ProductMapper;
import store.panda.client.presentation.util.DurationFormatter;

public final class ChangePurchaseAddressActivityMembersInjector implements
        MembersInjector<ChangePurchaseAddressActivity> {

    private final Provider<ChangeOrderAddressPresenter> addressListPresenterProvider;

    /**
     * Supplies the DurationFormatter that injectTimerFormatter writes into the activity's
     * timerFormatter field.
     */
    private final Provider<DurationFormatter> timerFormatterProvider;

    private final Provider<ProductMapper> addressToAddressItemMapperProvider;

    public ChangePurchaseAddressActivityMembersInjector(Provider<ChangeOrderAddressPresenter> addressListPresenterProvider,
        Provider<DurationFormatter> timerFormatterProvider,
        Provider<ProductMapper> addressToAddressItemMapperProvider) {
        this.addressListPresenterProvider = addressListPresenterProvider;
        this.timerFormatterProvider = timerFormatterProvider;
        this.addressToAddressItemMapperProvider = addressToAddressItemMapperProvider;
    }

    @Override
    public void injectMembers(ChangePurchaseAddressActivity instance) {
        // The order is presenter, formatter, then mapper, and each provider's get() is called once
        // per injectMembers call.
        injectAddressListPresenter(instance, addressListPresenterProvider.get());
        injectTimerFormatter(instance, timerFormatterProvider.get());
        injectAddressItemMapper(instance, addressToAddressItemMapperProvider.get());
    }

    public static void injectAddressListPresenter(ChangePurchaseAddressActivity instance,
                                                  ChangeOrderAddressPresenter addressListPresenter) {
        instance.addressListPresenter = addressListPresenter;
    }

    public static void injectTimerFormatter(ChangePurchaseAddressActivity instance,
                                            DurationFormatter timerFormatter) {
        instance.timerFormatter = timerFormatter;
    }

    /**
     * Can be called alone to replace just the mapper field, for example with a test double.
     */
    public static void injectAddressItemMapper(ChangePurchaseAddressActivity instance,
                                               ProductMapper addressToAddressItemMapper) {
        instance.addressToAddressItemMapper = addressToAddressItemMapper;
    }
}
