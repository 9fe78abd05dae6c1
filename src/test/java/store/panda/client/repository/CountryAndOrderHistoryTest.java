package store.panda.client.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ru.pandao.client.R;
import store.panda.client.data.model.Country;
import store.panda.client.data.model.InfoBlock;
import store.panda.client.local.DeviceInfo;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.presentation.screens.orders.order.pager.OrderStatus;

/** Repository rules: the country chosen for a phone number and the one-time order-history headers. */
@RunWith(RobolectricTestRunner.class)
public class CountryAndOrderHistoryTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DeviceInfo deviceInfo = new DeviceInfo(context);
    private final PreferencesStorage preferences = new PreferencesStorage(context);
    private final UserProfileRepository users = new UserProfileRepository(null, preferences, null, null, null);
    private final CountryRepository repository = new CountryRepository(null, preferences, users, deviceInfo);

    private final Country germany = new Country(49, "DE", "Germany");
    private final Country greece = new Country(30, "GR", "Greece");
    private final Country usa = new Country(1, "US", "USA");
    private final Country bahamas = new Country(1242, "BS", "Bahamas");

    @Test
    public void countryByPhoneTakesDigitsOnlyAndFirstMatchingCallingCode() {
        List<Country> countries = Arrays.asList(usa, germany, bahamas);

        // Calling code 7 always gives the built-in default country, whatever the list holds.
        Country byDefault = repository.findCountryByPhone("+7 (912) 345-67-89", countries);
        assertEquals(7, byDefault.getCallingCode());
        assertEquals(context.getString(R.string.country_default_code), byDefault.getCode());

        assertSame(germany, repository.findCountryByPhone("+49 30 1234", countries));
        // 1 and 1242 both prefix "1242...": list order decides between them.
        assertSame(usa, repository.findCountryByPhone("+1 (242) 555", countries));
        assertSame(bahamas, repository.findCountryByPhone("+1 (242) 555", Arrays.asList(bahamas, usa)));
    }

    @Test
    public void unmatchedPhoneFallsBackToProfileCountryThenDefault() {
        preferences.setCountries(Arrays.asList(germany, greece));
        preferences.setUserProfile("{\"country\":\"de\"}");

        // No match by phone (or no phone): the profile country, compared ignoring case, taken from
        // the cached list when none is passed.
        assertEquals(germany, repository.findCountryByPhone("+1 555 0100", Collections.<Country>emptyList()));
        assertEquals(germany, repository.findCurrentCountry());
        // findCountryForUser compares case-sensitively, so "de" misses "DE" there.
        assertEquals(7, repository.findCountryForUser(users.getCachedUser(), Arrays.asList(germany)).getCallingCode());

        preferences.setUserProfile("{\"country\":\"FR\"}");
        assertEquals(7, repository.findCountryByPhone("+1 555 0100", null).getCallingCode());
    }

    @Test
    public void currentCountryWithNoCachedUserIsTheDefault() {
        preferences.setCountries(Arrays.asList(germany, greece));

        // With no profile cached yet, the phone fields offer the default +7 instead of crashing.
        assertEquals(7, repository.findCurrentCountry().getCallingCode());
    }

    @Test
    public void orderHistoryHeadersShowUntilTheirTypeIsSelected() {
        OrderHistoryBuilder builder = new OrderHistoryBuilder(deviceInfo, preferences, users);

        // No cached user: protection is described with the 15-day fallback.
        InfoBlock protection = builder.createOrderHistoryItem(OrderStatus.PROTECTION_PROLONGATION);
        assertEquals(R.drawable.ic_info_protection, protection.getImage());
        assertEquals("Buyer protection", protection.getTitle());
        assertEquals("Protection for 15 days after delivery", protection.getDescription());
        preferences.setUserProfile("{\"protectionProlongationDays\":1}");
        assertEquals("Protection for 1 day after delivery",
                builder.createOrderHistoryItem(OrderStatus.PROTECTION_PROLONGATION).getDescription());

        InfoBlock status = builder.createOrderHistoryItem(OrderStatus.ACTIVE);
        assertEquals("Order status", status.getTitle());
        assertNotNull(status.getButton());

        // Selecting the protection type hides only the protection header; any other type hides the status one.
        builder.onOrderHistoryTypeSelected(OrderStatus.PROTECTION_PROLONGATION);
        assertNull(builder.createOrderHistoryItem(OrderStatus.PROTECTION_PROLONGATION));
        assertNotNull(builder.createOrderHistoryItem(OrderStatus.COMPLETED));
        builder.onOrderHistoryTypeSelected(OrderStatus.CANCELLED);
        assertNull(builder.createOrderHistoryItem(OrderStatus.ALL));
    }
}
