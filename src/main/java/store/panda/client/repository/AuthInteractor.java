/*
 * Manages the client's login session: the temporary-user, sign-in, registration, refresh and
 * logout paths all end by storing the server's token and user through PreferencesStorage and
 * UserProfileRepository. Flows that replace a session call clearSession first, either when a token
 * already exists or unconditionally, so cart totals, preferences session data, the cached user and
 * cookies from the previous session are wiped before the new token is written. saveSession is the
 * shared completion step for phone, email, social and registration logins; it also marks the
 * session authenticated and calls trackBuyerStatus.
 */
package store.panda.client.repository;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;

import okhttp3.RequestBody;

import store.panda.client.analytics.appsflyer.AppsFlyerParamsBuilder;
import store.panda.client.data.model.Placeholder;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.remote.body.AddressBody;
import store.panda.client.data.remote.body.EmailBody;
import store.panda.client.data.remote.body.LibverifyBody;
import store.panda.client.data.remote.body.PhoneBody;
import store.panda.client.data.remote.body.RegistrationBody;
import store.panda.client.data.remote.body.SocialAuthBody;
import store.panda.client.data.model.ApiResponse;
import store.panda.client.data.remote.misc.AuthResponse;
import store.panda.client.data.remote.misc.PlaceholderResponse;
import store.panda.client.data.remote.params.DeviceIdParams;
import store.panda.client.local.DeviceInfo;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.presentation.util.ImageUrlHelper;
import store.panda.client.presentation.util.PhoneUtils;

public class AuthInteractor {

	private final PandaApi apiService;
	private final UserProfileRepository userSession;
	private final PreferencesStorage preferences;
	private final DeviceInfo sessionStore;
	private final SettingsInteractor settings;
	private final CartTotalsRepository cartRepository;
	private final AppsFlyerParamsBuilder loginNavigator;

	public AuthInteractor(PandaApi apiService, PreferencesStorage preferences, DeviceInfo sessionStore, SettingsInteractor settings, UserProfileRepository userSession, CartTotalsRepository cartRepository, AppsFlyerParamsBuilder loginNavigator) {
		this.apiService = apiService;
		this.preferences = preferences;
		this.sessionStore = sessionStore;
		this.settings = settings;
		this.userSession = userSession;
		this.cartRepository = cartRepository;
		this.loginNavigator = loginNavigator;
	}

	public boolean isLoggedIn() {
		return preferences.isAuthenticated();
	}

	/**
	 * Reports whether a token is stored. Callers use it to decide whether old state must be
	 * wiped before a new token is written.
	 */
	public boolean hasToken() {
		return preferences.hasToken();
	}

	/**
	 * Gets the advertising id from SettingsInteractor, sends it with the device details to
	 * createTempUser, then stores the returned token and user; setAuthenticated is not called
	 * here, unlike in saveSession.
	 */
	public Observable<AuthResponse> signInWithTokenProvider(WebimChatProvider callback) {
		Observable<String> tokenProvider = settings.fetchSplitToken();
		Observable<AuthResponse> authRequest = tokenProvider
				.flatMap(token -> {
					return apiService.createTempUser(new DeviceIdParams(sessionStore.getDeviceDetails(), token));
				})
				.map(ApiResponse::getData)
				.doOnNext(response -> {
					// On a launch with no stored token this branch is skipped and nothing is
					// cleared.
					if (hasToken()) {

						clearSession();
					}
					preferences.setToken(response.getToken());
					userSession.storeUserData(response.getUser(), callback);
				});
		return authRequest;
	}

	public Observable<PlaceholderResponse> fetchProfile(String phone) {
		return apiService.verifyExistingLogin(new PhoneBody(PhoneUtils.normalizePhone(phone))).map(ApiResponse::getData);
	}

	/**
	 * Called directly and from the doOnNext of the login observables; the clear step comes before
	 * the writes so the new token and user are the last values stored.
	 */
	public void saveSession(AuthResponse response, WebimChatProvider callback) {
		if (hasToken()) {

			clearSession();
		}
		preferences.setToken(response.getToken());
		preferences.setAuthenticated(true);
		userSession.storeUserData(response.getUser(), callback);
		loginNavigator.trackBuyerStatus();
	}

	/**
	 * Unlike saveSession, clearSession runs unconditionally and setAuthenticated is not called;
	 * the deleteUser response supplies the token and user that replace the wiped ones.
	 */
	public Observable<AuthResponse> refreshSession(WebimChatProvider callback) {
		return apiService.deleteUser().map(ApiResponse::getData).doOnNext(response -> {
			clearSession();
			preferences.setToken(response.getToken());
			userSession.storeUserData(response.getUser(), callback);
			loginNavigator.trackBuyerStatus();
		});
	}

	/**
	 * Clears four stores in this order: cart totals, preferences session data, the cached user,
	 * then device cookies.
	 */
	public void clearSession() {
		cartRepository.clearCartTotals();
		preferences.clearSession();
		userSession.clearUser();
		sessionStore.clearCookies();
	}

	public Observable<Placeholder> fetchAccount(String email) {
		return apiService.recoverAccount(new EmailBody(email)).map(ApiResponse::getData);
	}

	public Observable<PlaceholderResponse> fetchUserInfo(String id) {
		return apiService.verifyExistingLogin(new PhoneBody(PhoneUtils.normalizePhone(id))).map(ApiResponse::getData);
	}

	/**
	 * Sends the avatar part and the text fields as one multipart request to registerUserByPhone;
	 * on success saveSession stores the result with a null callback.
	 */
	public Observable<AuthResponse> uploadProfilePhoto(String firstName, String lastName, File imageFile, String libverifyToken, String libverifySessionId, String phone) {
		return apiService.registerUserByPhone(UserProfileRepository.buildAvatarPart(imageFile), buildProfileParts(firstName, lastName, libverifyToken, libverifySessionId, phone))
				.map(ApiResponse::getData)
				.doOnNext(response -> {
					saveSession(response, null);
				});
	}

	/**
	 * Each value becomes a plain-text RequestBody keyed by its field name; the phone is normalized
	 * first, as in signInWithPhone and fetchProfile.
	 */
	private Map<String, RequestBody> buildProfileParts(String firstName, String lastName, String libverifyToken, String libverifySessionId, String phone) {
		Map<String, RequestBody> parameters = new HashMap<>();
		parameters.put("firstName", ImageUrlHelper.toPlainTextBody(firstName));
		parameters.put("lastName", ImageUrlHelper.toPlainTextBody(lastName));
		parameters.put("libverifyToken", ImageUrlHelper.toPlainTextBody(libverifyToken));
		parameters.put("libverifySessionId", ImageUrlHelper.toPlainTextBody(libverifySessionId));
		parameters.put("phone", ImageUrlHelper.toPlainTextBody(PhoneUtils.normalizePhone(phone)));
		return parameters;
	}

	/**
	 * Same steps as refreshSession but against deleteAccount: the wipe is unconditional and the
	 * response's token and user become the new session.
	 */
	public Observable<AuthResponse> logout(WebimChatProvider callback) {
		return apiService.deleteAccount().map(ApiResponse::getData).doOnNext(response -> {
			clearSession();
			preferences.setToken(response.getToken());
			userSession.storeUserData(response.getUser(), callback);
			loginNavigator.trackBuyerStatus();
		});
	}

	/**
	 * The phone is normalized before it goes into the LibverifyBody with the token, session id and
	 * address.
	 */
	public Observable<AuthResponse> signInWithPhone(String phone, String libverifyToken, String libverifySessionId, AddressBody address, WebimChatProvider callback) {
		return apiService.loginByPhone(new LibverifyBody(libverifyToken, libverifySessionId, PhoneUtils.normalizePhone(phone), address)).map(ApiResponse::getData).doOnNext(response -> {
			saveSession(response, callback);
		});
	}

	public Observable<AuthResponse> signUp(String email, String password, AddressBody address, WebimChatProvider callback) {
		return apiService.loginByEmail(new RegistrationBody(email, password, address)).map(ApiResponse::getData).doOnNext(response -> {
			saveSession(response, callback);
		});
	}

	public Observable<AuthResponse> signInWithRequest(SocialAuthBody request, WebimChatProvider callback) {
		return apiService.loginBySocialNetwork(request).map(ApiResponse::getData).doOnNext(response -> {
			saveSession(response, callback);
		});
	}

}
