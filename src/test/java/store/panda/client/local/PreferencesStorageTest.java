/*
 * Checks that the preferences store keeps each value under its own key across instances, that
 * clearing the session removes only the session values, and that the device id stays the same. One
 * instance writes and a second instance built on the same context reads, which shows the data
 * lives in the shared store and not in the object.
 */
package store.panda.client.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import store.panda.client.data.model.Country;
import store.panda.client.googlepay.PaymentToken;

/** The key-value store: each value under its own key, session data cleared together. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesStorageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sessionIsStoredAndClearedButScreenFlagsStay() {
        // The test relies on the store starting with no token.
        PreferencesStorage storage = new PreferencesStorage(context);
        assertFalse(storage.hasToken());
        storage.setToken("t-1");
        storage.setAuthenticated(true);
        storage.setUserProfile("{\"id\":\"u\"}");
        storage.setLegalDocumentsConfirmed();

        // A fresh instance sees the values written by the first one.
        PreferencesStorage again = new PreferencesStorage(context);
        assertEquals("t-1", again.getToken());
        assertTrue(again.hasToken());
        assertTrue(again.isAuthenticated());

        // Clearing through one instance and reading through the other shows that both use the same
        // store; the legal-documents flag is not part of the session.
        again.clearSession();
        assertNull(storage.getToken());
        assertFalse(storage.isAuthenticated());
        assertNull(storage.getUserProfile());
        assertTrue(storage.isLegalDocumentsConfirmed());
    }

    @Test
    public void valuesKeepTheirTypes() {
        PreferencesStorage storage = new PreferencesStorage(context);
        // Before any write, a long reads as 0 and the country list is empty, not null.
        assertEquals(0L, storage.getFirstLaunchTime());
        assertTrue(storage.getCountries().isEmpty());

        storage.setFirstLaunchTime(42L);
        storage.setAppUpdateLastShown(1000L, 51);
        storage.setCountries(Arrays.asList(new Country(7, "RU", "Russia"), new Country(49, "DE", "Germany")));
        storage.setShownFeatures(Arrays.asList("a", "b"));
        storage.setPaymentToken(new PaymentToken(new PaymentToken(12L), "encoded"));

        assertEquals(42L, storage.getFirstLaunchTime());
        assertEquals(0L, storage.getFirstPaymentTime());
        assertEquals(1000L, storage.getAppUpdateLastShownTime());
        assertEquals(51, storage.getAppUpdateLastShownVersion());
        assertEquals(2, storage.getCountries().size());
        assertEquals(49, storage.getCountries().get(1).getCallingCode());
        // Compared as sets, so the order of the shown features is not checked.
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), new HashSet<>(storage.getShownFeatures()));
        // The token keeps its order id through storage: matchesOrder(12L) holds after reading it
        // back.
        assertTrue(storage.getPaymentToken().matchesOrder(12L));

        storage.clearPaymentToken();
        assertNull(storage.getPaymentToken());
    }

    @Test
    public void deviceIdIsMadeOnceAndKept() {
        DeviceInfo deviceInfo = new DeviceInfo(context);
        // A second DeviceInfo must return the same id, so the id is created once and then read
        // back.
        String id = deviceInfo.getDeviceDetails();
        assertFalse(id.isEmpty());
        assertEquals(id, new DeviceInfo(context).getDeviceDetails());
    }
}
