/*
 * Wraps the delivery-address endpoints of PandaApi as RxJava Observables, each method reducing the
 * response envelope to the part callers need. Two methods also change local state. updateAddress
 * stores a user returned with the address and marks the session authenticated. saveDeliveryProfile
 * updates the stored phone data after a phone change. Both side effects sit in doOnNext, so they
 * run only when a reply arrives and before the subscriber sees the item.
 */
package store.panda.client.repository;

import java.util.List;

import rx.Observable;

import store.panda.client.data.model.Address;
import store.panda.client.data.model.Placeholder;
import store.panda.client.data.model.UserProfile;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.body.AddressBody;
import store.panda.client.data.remote.body.DeliveryProfileBody;
import store.panda.client.data.remote.body.IdListBody;
import store.panda.client.data.model.ApiResponse;
import store.panda.client.data.remote.misc.PlaceholderResponse;
import store.panda.client.data.remote.params.LibverifyPhoneParams;
import store.panda.client.local.PreferencesStorage;

public class AddressRequests {

    private final PandaApi api;
    /**
     * Preferences store; updateAddress writes the authenticated flag here.
     */
    private final PreferencesStorage countryCache;
    private final UserProfileRepository userRepository;

    public AddressRequests(PandaApi api, PreferencesStorage countryCache,
                           UserProfileRepository userRepository) {
        this.api = api;
        this.countryCache = countryCache;
        this.userRepository = userRepository;
    }

    /**
     * Emits only the address list from the delivery-profiles reply; the rest of the payload is
     * dropped.
     */
    public Observable<List<Address>> getAddresses2(){
        return api.getDeliveryProfiles().map(addressesResponse -> addressesResponse.getData()
                .getAddresses());
    }

    /**
     * Sends params through updateDeliveryProfiles and emits the single delivery profile from the
     * reply.
     */
    public Observable<Address> addAddress(AddressBody params){
        return api.updateDeliveryProfiles(params).map(
                deliveryProfileResponse -> deliveryProfileResponse.getData().getDeliveryProfile());
    }

    public Observable<Address> updateAddress(AddressBody params) {
        return api.createDeliveryProfile(params)
                .doOnNext(deliveryProfileResponse -> {
                    UserProfile user = deliveryProfileResponse.getData().getUser();
                    // A reply without a user leaves both the authenticated flag and the stored
                    // profile unchanged.
                    if (user != null) {
                        countryCache.setAuthenticated(true);
                        userRepository.storeUserData(user, null);
                    }
                })
                .map(deliveryProfileResponse -> deliveryProfileResponse.getData().getDeliveryProfile());
    }

    /**
     * Sends the id list to deleteDeliveryProfile and emits the address list carried in its reply.
     */
    public Observable<List<Address>> getAddressesByQuery(IdListBody params){
        return api.deleteDeliveryProfile(params).map(addressesResponse -> addressesResponse.getData().getAddresses());
    }

    /**
     * Coordinates go to searchDeliveryAddresses as the strings given, with no parsing or range
     * check here.
     */
    public Observable<List<Address>> getAddressesByCoords(String latitude, String longitude){
        return api.searchDeliveryAddresses(latitude, longitude)
                .map(addressesResponse -> addressesResponse.getData().getAddresses());
    }

    public Observable<Placeholder> getDeliveryInfo(DeliveryProfileBody params){
        return api.changeAddresses(params).map(ApiResponse::getData);
    }

    public Observable<PlaceholderResponse> saveDeliveryProfile(String countryCode, String phone, String code){
        // Only the country code reaches updatePhone; if changePhone errors, doOnNext is skipped
        // and nothing local changes.
        return api.changePhone(new LibverifyPhoneParams(countryCode, phone, code)).map(
                ApiResponse::getData).doOnNext(placeholderResponse -> {
            userRepository.updatePhone(countryCode);
        });
    }
}
