/*
 * Tests the email login presenter through a view built as a dynamic proxy, whose handler appends
 * the name of each view method called to a shared list and returns null. Each test drives the
 * presenter and then compares that list, in order, with the view calls the validation should make,
 * so both which errors appear and their order are checked.
 */
package store.panda.client.presentation.screens.loginandregistration.loginonlyemail;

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

/** The email login form: both fields are checked and nothing is sent unless both pass. */
@RunWith(RobolectricTestRunner.class)
public class LoginOnlyEmailPresenterTest {

    /**
     * JUnit 4 creates a new test instance for every test method, so each test starts with an empty
     * list.
     */
    private final List<String> calls = new ArrayList<>();
    private LoginOnlyEmailPresenter presenter;

    @Before
    public void setUp() {
        // Both constructor arguments are null, and the assertions look only at the recorded view
        // calls.
        presenter = new LoginOnlyEmailPresenter(null, null);
        presenter.attachView((LoginOnlyEmailView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {LoginOnlyEmailView.class}, (proxy, method, args) -> {
                    // Returning null works only for view methods with void or reference return
                    // types; a primitive return type would make the proxy call throw.
                    calls.add(method.getName());
                    return null;
                }));
    }

    @Test
    public void wrongEmailAndShortPasswordBothShowTheirErrorsAndNothingIsSent() {
        presenter.loginWithEmail("not-an-email", "12345", null, 0);

        assertEquals(Arrays.asList("showEmailError", "showPasswordError"), calls);
    }

    @Test
    public void fieldsAreTrimmedBeforeTheyAreChecked() {
        // Once the padding is trimmed the email passes, so hideEmailError is recorded, but the
        // password is still the five characters of 12345, below the minimum of six. That gives
        // showPasswordError, and no progress dialog is shown.
        presenter.loginWithEmail("  ivan@mail.ru  ", "  12345  ", null, 0);

        assertEquals(Arrays.asList("hideEmailError", "showPasswordError"), calls);
        assertFalse(calls.contains("showProgressDialog"));
    }

    @Test
    public void passwordLengthMustBeSixToFifty() {
        // new char[50] holds fifty '\0' characters, and replacing them yields exactly fifty x's,
        // the upper bound; appending one more x makes 51.
        String fifty = new String(new char[50]).replace('\0', 'x');
        assertFalse(presenter.validatePassword("12345"));
        assertTrue(presenter.validatePassword("123456"));
        assertTrue(presenter.validatePassword(fifty));
        assertFalse(presenter.validatePassword(fifty + "x"));
        // validatePassword reports to the view on every call. The two failures (5 and 51
        // characters) show the error and the two passes (6 and 50) hide it, in call order.
        assertEquals(Arrays.asList("showPasswordError", "hidePasswordError", "hidePasswordError",
                "showPasswordError"), calls);
    }
}
