/*
 * Calls AddressEditPresenter.saveAddress directly with a proxy standing in for the view, and
 * checks which view methods it calls. The proxy records each method name in call order into calls,
 * so tests can check which errors were shown or hidden, which single scroll happened, and that
 * showProgressDialog (the start of sending) never came. Only PreferencesStorage is real; the other
 * dependencies are null, and the auth state read from the preferences decides the guest case.
 */
package store.panda.client.presentation.screens.addresses.addressedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.repository.AuthInteractor;

/** The address form: what saveAddress refuses, which errors the view shows and where it scrolls. */
@RunWith(RobolectricTestRunner.class)
public class AddressEditPresenterTest {

    /**
     * Filled by the view proxy in the order the presenter calls it; each JUnit test gets a new
     * instance, so the list starts empty.
     */
    private final List<String> calls = new ArrayList<>();
    private PreferencesStorage preferences;
    private AddressEditPresenter presenter;

    @Before
    public void setUp() {
        preferences = new PreferencesStorage(RuntimeEnvironment.getApplication());
        // Only the preferences are supplied, so a test can switch the user to a guest through
        // them.
        AuthInteractor auth = new AuthInteractor(null, preferences, null, null, null, null, null);
        presenter = new AddressEditPresenter(null, null, null, auth, null);
        // The handler returns null for every method. That suits void or object-returning view
        // methods, but a view method returning a primitive would throw NullPointerException on
        // return.
        presenter.attachView((AddressEditView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AddressEditView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
    }

    /**
     * Fills every field the tests don't vary with fixed non-empty values, so only name, email,
     * city, index and phone decide what is refused.
     */
    private void save(String name, String email, String city, String index, String phone) {
        presenter.saveAddress(name, "Doe", email, "Russia", "Moscow region", city, "Lenina", "1", "2",
                null, null, null, index, phone, null, true);
    }

    /**
     * Keeps the scroll calls in call order; the tests expect at most one.
     */
    private List<String> scrolls() {
        List<String> scrolls = new ArrayList<>();
        for (String call : calls) if (call.startsWith("scrollTo")) scrolls.add(call);
        return scrolls;
    }

    @Test
    public void emptyFormShowsEveryFieldErrorScrollsToFirstNameAndSendsNothing() {
        // Every text field is an empty string; the argument left as null is one the form does not
        // require.
        presenter.saveAddress("", "", "", "", "", "", "", "", "", "", "", "", "", "", null, true);

        assertTrue(calls.containsAll(Arrays.asList("hideKeyboard", "showFirstNameEmptyError",
                "showLastNameEmptyError", "showEmailEmptyError", "showCountryEmptyError",
                "showRegionEmptyError", "showCityEmptyError", "showStreetEmptyError",
                "showIndexEmptyError", "showPhoneNumberEmptyError")));
        // Although every field is invalid, exactly one scroll happens, to the first field in form
        // order.
        assertEquals(Arrays.asList("scrollToFirstName"), scrolls());
        assertFalse(calls.contains("showProgressDialog"));
    }

    @Test
    public void scrollGoesToTheFirstInvalidFieldInFormOrder() {
        // Name and email are valid, city and phone are empty. Both errors show, but the scroll
        // goes to city, because it comes before the phone in the form.
        save("Ivan", "ivan@mail.ru", "", "101000", "");

        assertTrue(calls.containsAll(Arrays.asList("hideFirstNameError", "hideEmailError",
                "showCityEmptyError", "showPhoneNumberEmptyError")));
        assertEquals(Arrays.asList("scrollToCity"), scrolls());
        assertFalse(calls.contains("showProgressDialog"));
    }

    @Test
    public void emptyIndexAloneRefusesTheSaveWithoutScrolling() {
        // With only the index empty, the error shows and the save stops, yet no scroll call is
        // made.
        save("Ivan", "ivan@mail.ru", "Moscow", "", "+7 900 000-00-00");

        assertTrue(calls.contains("showIndexEmptyError"));
        assertEquals(new ArrayList<String>(), scrolls());
        assertFalse(calls.contains("showProgressDialog"));
    }

    @Test
    public void wrongEmailIsRefusedForAGuest() {
        // As a guest, the email is also checked for its format, so "ivan-at-mail" shows the
        // invalid error and scrolls to the email field.
        preferences.setAuthenticated(false);
        save("Ivan", "ivan-at-mail", "Moscow", "101000", "+7 900 000-00-00");

        assertTrue(calls.contains("showEmailInvalidError"));
        assertEquals(Arrays.asList("scrollToEmail"), scrolls());
        assertFalse(calls.contains("showProgressDialog"));
    }
}
