/*
 * Loads the country list from PandaApi, caches it in PreferencesStorage, and picks a country for a
 * phone number or a user profile. A lookup falls back step by step. It first tries the phone's
 * calling-code prefix, then the cached user's country code. Last comes a built-in default with
 * calling code 7, whose code and name come from string resources. findCountryByPhone reads the
 * cached list when none is passed; loadCountries and loadCountriesAndCache fill that cache.
 */
package store.panda.client.repository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import ru.pandao.client.R;

import store.panda.client.data.model.Country;
import store.panda.client.data.model.CountryCode;
import store.panda.client.data.model.UserProfile;
import store.panda.client.data.remote.PandaApi;
import store.panda.client.data.model.ApiResponse;
import store.panda.client.data.remote.misc.CountriesData;
import store.panda.client.local.DeviceInfo;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.form.Label;
import store.panda.client.form.ReviewList;

public class CountryRepository {

    private final PandaApi api;
    private final UserProfileRepository userRepository;
    private final PreferencesStorage countryCache;
    private final DeviceInfo resources;

    public CountryRepository(PandaApi api, PreferencesStorage countryCache, UserProfileRepository userRepository,
                             DeviceInfo resources) {
        this.api = api;
        this.countryCache = countryCache;
        this.userRepository = userRepository;
        this.resources = resources;
    }

    /**
     * Built fresh on each call, so callers get a new object rather than a shared instance.
     */
    private Country defaultCountry() {
        return new Country.CountryBuilder()
                .setCountryCode(resources.getResourceString(R.string.country_default_code))
                .setTitle(resources.getResourceString(R.string.country_default_name))
                .setCallingCode(7)
                .build();
    }

    public Country findCountryByPhone(String phone, List<Country> countries) {
        // A null or empty list falls back to the cached list; findCurrentCountry relies on this by
        // passing null.
        if (countries == null || countries.isEmpty()) {
            countries = countryCache.getCountries();
        }
        if (phone != null) {
            // Stripping non-digits lets formatted input match, e.g. "+7 (912) 000" becomes
            // "7912000".
            phone = phone.replaceAll("[^0-9]", "");
            // Calling code 7 is tested first and yields the default country before any list entry
            // is tried.
            if (phone.startsWith(String.valueOf(7))) {
                return defaultCountry();
            } else {
                for (Country country : countries) {
                    // Prefix match in list order, so the first entry whose code prefixes the
                    // digits wins; with codes 1 and 1242 listed in that order, "1242..." returns
                    // the code-1 country.
                    if (phone.startsWith(String.valueOf(country.getCallingCode()))) {
                        return country;
                    }
                }
            }
        }
        // фоллбэк
        UserProfile cachedUser = userRepository.getCachedUser();
        String userCountry = cachedUser != null ? cachedUser.getCountry() : null;
        for (Country country : countries) {
            // Case-insensitive match against the cached user's country; with no cached user or no
            // country, no entry matches and the default is returned.
            if (userCountry != null && userCountry.equalsIgnoreCase(country.getCode())) {
                return country;
            }
        }
        // если не нашли страну ни по телефону, ни по стране из профиля, то возвращаем страну поумолчанию
        return defaultCountry();
    }

    public Observable<List<Country>> loadCountries() {
        // doOnNext writes the list to the cache before subscribers receive it; an API error skips
        // the write and leaves the previous cache.
        return api.getCountries()
                .map(protocolCountriesResponse -> protocolCountriesResponse.getData().getCountries())
                .doOnNext(countries -> countryCache.setCountries(countries));
    }

    public Country findCurrentCountry() {
        return findCountryByPhone(null, null);
    }

    public Country findCountryForUser(UserProfile user, List<Country> countries) {
        for (Country country : countries) {
            // Exact, case-sensitive match, unlike the case-insensitive check in
            // findCountryByPhone; no match returns the default country.
            if (country.getCode().equals(user.getCountry())) {
                return country;
            }
        }
        return defaultCountry();
    }

    public Observable<CountriesData> loadCountriesAndCache(){
        // Same request and cache write as loadCountries, but emits the whole CountriesData instead
        // of just the list.
        return api.getCountries().map(ApiResponse::getData).doOnNext(
                countriesData -> countryCache.setCountries(countriesData.getCountries()));
    }

    public List<ReviewList> buildCountryItems(List<CountryCode> countryCodes){
        // The result always holds one section: a label from the calling-codes title, followed by
        // the codes in the order given.
        List<ReviewList> sortedItems = new ArrayList<>();
        sortedItems.add(new ReviewList(new Label(resources.getCallingCodesSectionTitle()), countryCodes));
        return sortedItems;
    }
}
