/*
 * Wraps account-related server calls and two locally stored social-group values. Each remote
 * method unwraps the ApiResponse envelope with getData. The three calls that change account state
 * (social group invite, network share and promocode) then pass the returned user to
 * UserProfileRepository.storeUserData with a null callback, so the cached profile follows the
 * server's answer. The social-group getters and setters only read and write PreferencesStorage and
 * make no network call.
 */
package store.panda.client.repository;

import rx.Observable;

import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.body.NetworkBody;
import store.panda.client.data.remote.body.PromocodeBody;
import store.panda.client.data.model.ApiResponse;
import store.panda.client.data.remote.misc.BonusHistoryResponse;
import store.panda.client.data.remote.misc.BonusInfoResponse;
import store.panda.client.data.remote.misc.ErrorResponse;
import store.panda.client.data.remote.params.PageParams;
import store.panda.client.local.PreferencesStorage;

public class AccountRepository {

    private final PandaApi apiService;
    private final UserProfileRepository userProfileRepository;
    private final PreferencesStorage preferences;

    public AccountRepository(PandaApi apiService, UserProfileRepository userProfileRepository, PreferencesStorage preferences) {
        this.apiService = apiService;
        this.userProfileRepository = userProfileRepository;
        this.preferences = preferences;
    }

    public Observable<BonusInfoResponse> fetchBonusInfo() {
        return apiService.getBonusInfo().map(ApiResponse::getData);
    }

    public Observable<ErrorResponse> inviteToSocialGroup(String id) {
        // storeUserData runs in doOnNext, so it happens only once a caller subscribes and the
        // request emits a response; an error from the request skips it.
        return apiService.inviteToSocialGroup(new NetworkBody(id)).map(ApiResponse::getData).doOnNext(response -> {
            userProfileRepository.storeUserData(response.getUser(), null);
        });
    }

    public Observable<ErrorResponse> sendNetworkInfo(String id) {
        return apiService.shareNetwork(new NetworkBody(id)).map(ApiResponse::getData).doOnNext(response -> {
            userProfileRepository.storeUserData(response.getUser(), null);
        });
    }

    public void saveShareSocialGroup(String id) {
        preferences.setShareSocialGroup(id);
    }

    public void saveSocialGroup(String code) {
        preferences.setSocialGroup(code);
    }

    /**
     * params.build() is evaluated when this method is called, before anything subscribes to the
     * returned observable.
     */
    public Observable<BonusHistoryResponse> fetchBonusHistory(PageParams params) {
        return apiService.getBonusHistory(params.build()).map(ApiResponse::getData);
    }

    public String getShareSocialGroup() {
        return preferences.getShareSocialGroup();
    }

    public String getSocialGroup() {
        return preferences.getSocialGroup();
    }

    /**
     * Same pattern as inviteToSocialGroup: the user in the response replaces the stored one only
     * on a successful emission.
     */
    public Observable<ErrorResponse> applyPromocode(String code) {
        return apiService.applyPromocode(new PromocodeBody(code)).map(ApiResponse::getData).doOnNext(response -> {
            userProfileRepository.storeUserData(response.getUser(), null);
        });
    }
}
