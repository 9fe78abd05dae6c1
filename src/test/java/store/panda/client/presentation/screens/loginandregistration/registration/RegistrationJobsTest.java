/*
 * Robolectric job tests that walk through registration against a local server controlled through
 * Screens. A guest session is opened from the splash, the form is filled and submitted, the
 * confirmation dialog is accepted, and the phone verification screen that was started is run with
 * a fixed SMS code. Results between screens are passed by hand: each started intent is taken with
 * Screens.nextStarted, the next activity is opened from it, and its result intent is fed back with
 * receiveResult. The country code test makes the same round trip through the countries list.
 */
package store.panda.client.presentation.screens.loginandregistration.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import ru.pandao.client.R;
import ru.pelraro.libverify.controls.VerificationController;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.loginandregistration.selectcallingcode.CountriesActivity;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.phoneverification.PhoneVerificationActivity;
import store.panda.client.presentation.screens.start.DifferentStartActivity;

/** Registration with name, surname and a phone confirmed by SMS, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class RegistrationJobsTest {

    /**
     * The SMS code set through a static call is reset to null, and the server is stopped, so the
     * next test starts without either.
     */
    @After
    public void stopServer() {
        VerificationController.setTestSmsCode(null);
        Screens.stopServer();
    }

    /** The guest session the splash screen opens before any other screen. */
    private static void startAsGuest() {
        DifferentStartActivity splash = Screens.open(DifferentStartActivity.class, DifferentStartActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        Screens.nextStarted(splash);
        // Drains every remaining started intent, so later nextStarted calls see only intents
        // started by the screens under test.
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the other screens the splash opens are not part of this job
        }
    }

    @Test
    public void newBuyerRegistersWithAConfirmedPhone() throws Exception {
        startAsGuest();
        RegistrationActivity registration = Screens.open(RegistrationActivity.class, RegistrationActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        ((EditText) registration.findViewById(R.id.editTextName)).setText("Carl");
        ((EditText) registration.findViewById(R.id.editTextLastName)).setText("Brown");
        ((EditText) registration.findViewById(R.id.editTextLogin)).setText("9990000005");
        registration.findViewById(R.id.buttonRegister).performClick();
        // Submitting should end in an AlertDialog. The check polls until the newest dialog is both
        // showing and of that type, and its positive button then confirms.
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming starts the verification screen from the registration activity. Its intent is
        // kept so the result can later be routed back with the same request.
        Intent verify = Screens.nextStarted(registration);
        assertEquals(PhoneVerificationActivity.class.getName(), verify.getComponent().getClassName());
        // The same code is set on the server for the phone in international form, +7 in front of
        // the ten typed digits, and in the verification library, so both sides expect 123456.
        Screens.server().setSmsCode("+79990000005", "123456");
        VerificationController.setTestSmsCode("123456");
        PhoneVerificationActivity verification = Screens.open(PhoneVerificationActivity.class, verify);
        EditText code = verification.findViewById(R.id.viewCodeInput);
        // The code field starts disabled. Each poll advances the main looper by 100 ms so that
        // posted work and timers run, until the field becomes enabled.
        assertTrue(Screens.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return code.isEnabled();
        }));
        code.setText("123456");
        // Typing the code is enough to submit, and polling continues until the verification screen
        // finishes itself.
        assertTrue(Screens.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return verification.isFinishing();
        }));
        // The verification result is delivered to the registration screen explicitly, paired with
        // the original request intent; the registration screen must then start MainActivity.
        Shadows.shadowOf(registration).receiveResult(verify, Activity.RESULT_OK, Shadows.shadowOf(verification).getResultIntent());
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(registration).getComponent().getClassName());
        // The server's request log shows that registration by phone was posted, and a token now
        // exists for the confirmed number.
        assertTrue(Screens.server().requests().contains("POST /v2/user/registrationByPhone"));
        assertTrue(Screens.server().tokenOf("+79990000005") != null);
    }

    @Test
    public void callingCodeIsPickedFromTheCountries() {
        startAsGuest();
        RegistrationActivity registration = Screens.open(RegistrationActivity.class, RegistrationActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        // Tapping the country code starts CountriesActivity, whose intent is then used to open it.
        registration.findViewById(R.id.textViewCountryCode).performClick();
        Intent pick = Screens.nextStarted(registration);
        assertEquals(CountriesActivity.class.getName(), pick.getComponent().getClassName());
        CountriesActivity countries = Screens.open(CountriesActivity.class, pick);
        assertTrue(Screens.waitForText(countries, "Germany"));
        // findText returns the view showing the text. Walking up its parents finds the first
        // ancestor with a click listener, which is the row that handles the pick.
        View row = Screens.findText(countries.getWindow().getDecorView(), "Germany");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        assertTrue(countries.isFinishing());
        // Picking a row finishes the list with a result, and feeding that result back should make
        // the code field show 49 for Germany.
        Shadows.shadowOf(registration).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(countries).getResultIntent());
        assertTrue(Screens.shows(registration.findViewById(R.id.textViewCountryCode), "49"));
    }
}
