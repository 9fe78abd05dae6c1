/*
 * Plain JUnit tests of the registration presenter's validation, using a view proxy that records
 * every view method name in call order. Each test triggers validation and compares the recorded
 * calls with the exact expected sequence of show and hide calls.
 */
package store.panda.client.presentation.screens.loginandregistration.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/** The registration form: empty names are refused and nothing is sent unless every field passes. */
public class RegistrationPresenterTest {

    private final List<String> calls = new ArrayList<>();
    private RegistrationPresenter presenter;

    @Before
    public void setUp() {
        // No repositories: any attempt to reach the server would fail the test.
        presenter = new RegistrationPresenter(null, null, null, null);
        // Each view call is recorded by method name and answered with null, so only void or
        // reference-returning view methods can be called safely.
        presenter.attachView((RegistrationView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {RegistrationView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
    }

    @Test
    public void blankNamesShowBothErrorsAndNothingIsSent() {
        // A blank name and an empty last name each fail. Only the two name errors are recorded, so
        // the email, password and other arguments cause no view call here.
        presenter.submitRegistration("   ", "", "ivan@mail.ru", "secret1", "m", null);

        assertEquals(Arrays.asList("showNameError", "showLastNameError"), calls);
    }

    @Test
    public void submitWithInvalidPhoneShowsPhoneErrorAndStops() {
        // With a three-digit phone, the phone error comes first. Both names then pass, the padded
        // name included, and their errors are hidden; nothing further is recorded.
        presenter.onSubmitClick(" Ivan ", "Petrov", "123", false, false);

        assertEquals(Arrays.asList("showPhoneEnterError", "hideErrorName", "hideErrorLastname"), calls);
    }

    @Test
    public void emptyNameIsRefusedSilentlyWhenErrorsAreNotReported() {
        // With false as the second argument, a failing name returns false without calling the
        // view, so the recorded list stays empty.
        assertFalse(presenter.validateName("", false));
        assertFalse(presenter.validateLastName("", false));
        assertEquals(Arrays.asList(), calls);
    }
}
