package store.panda.client.data.model.promo;

import store.panda.client.data.remote.misc.CountriesData;
import store.panda.client.deeplink.DeepLinkProcessResult;

/**
 * What the start screen hands to the navigator once loading is done: the deep-link result to
 * open (possibly without an intent) and the countries data for the first-start screens.
 */
public class StartupData {

    private final DeepLinkProcessResult deepLinkProcessResult;
    private final CountriesData countriesData;

    public StartupData(DeepLinkProcessResult deepLinkProcessResult, CountriesData countriesData) {
        this.deepLinkProcessResult = deepLinkProcessResult;
        this.countriesData = countriesData;
    }

    public DeepLinkProcessResult getDeepLinkProcessResult() {
        return deepLinkProcessResult;
    }

    public CountriesData getCountriesData() {
        return countriesData;
    }

    @Override
    public String toString() {
        return "StartupData{" +
                "deepLinkProcessResult=" + deepLinkProcessResult +
                ", countriesData=" + countriesData +
                '}';
    }
}
