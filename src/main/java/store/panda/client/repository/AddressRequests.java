package store.panda.client.repository;

import java.util.List;

import n.d_2;

import store.panda.client.data.model.Address;
import store.panda.client.data.model.Placeholder;
import store.panda.client.data.model.UserProfile;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.body.AddressBody;
import store.panda.client.data.remote.body.DeliveryProfileBody;
import store.panda.client.data.remote.body.IdListBody;
import store.panda.client.data.remote.misc.ApiResponse;
import store.panda.client.data.remote.misc.PlaceholderResponse;
import store.panda.client.data.remote.params.LibverifyPhoneParams;
import store.panda.client.local.PreferencesStorage;

/**
 * Address and delivery-profile calls. One of them also updates the cached user.
 */
public class AddressRequests {

    private final PandaApi api;
    private final PreferencesStorage countryCache;
    private final UserProfileRepository userRepository;

    public AddressRequests(PandaApi api, PreferencesStorage countryCache,
                           UserProfileRepository userRepository) {
        this.api = api;
        this.countryCache = countryCache;
        this.userRepository = userRepository;
    }

    /**
     * Returns only the address list from the delivery profiles reply.
     */
    public d_2<List<Address>> getAddresses2(){
        return api.getDeliveryProfiles().e(addressesResponse -> addressesResponse.getData()
                .getAddresses());
    }

    public d_2<Address> addAddress(AddressBody params){
        return api.addAddress(params).e(
                deliveryProfileResponse -> deliveryProfileResponse.getData().getDeliveryProfile());
    }

    /**
     * Sends the body to the create endpoint. A user in the reply is marked authenticated and
     * stored before the profile is extracted. A null user leaves both untouched.
     */
    public d_2<Address> updateAddress(AddressBody params) {
        return api.createDeliveryProfile(params)
                .c(deliveryProfileResponse -> {
                    UserProfile user = deliveryProfileResponse.getData().getUser();
                    if (user != null) {
                        countryCache.setAuthenticated(true);
                        userRepository.storeUserData(user, null);
                    }
                })
                .e(deliveryProfileResponse -> deliveryProfileResponse.getData().getDeliveryProfile());
    }

    /**
     * Posts the id list to the delete endpoint and returns the address list from its reply.
     */
    public d_2<List<Address>> getAddressesByQuery(IdListBody params){
        return api.deleteDeliveryProfile(params).e(addressesResponse -> addressesResponse.getData().getAddresses());
    }

    /**
     * Coordinates are passed on as strings, without parsing.
     */
    public d_2<List<Address>> getAddressesByCoords(String latitude, String longitude){
        return api.searchDeliveryAddresses(latitude, longitude)
                .e(addressesResponse -> addressesResponse.getData().getAddresses());
    }

    /**
     * Returns the data of the change-addresses reply.
     */
    public d_2<Placeholder> getDeliveryInfo(DeliveryProfileBody params){
        return api.changeAddresses(params).e(ApiResponse::getData);
    }

    /**
     * Sends country code, phone and code together. The lambda passed on then updates the user
     * repository with the country code.
     */
    public d_2<PlaceholderResponse> saveDeliveryProfile(String countryCode, String phone, String code){
        return api.changePhone(new LibverifyPhoneParams(countryCode, phone, code)).e(
                ApiResponse::getData).c(placeholderResponse -> {
            userRepository.updatePhone(countryCode);
        });
    }
}
