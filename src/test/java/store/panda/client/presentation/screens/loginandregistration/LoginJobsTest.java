/*
 * Drives the sign-in screens under Robolectric against the server that Screens runs. It covers
 * phone sign-in through the SMS verification screen, e-mail and password sign-in, password
 * recovery, and sign-in through the Mail.ru, VK, OK, Google and Facebook SDKs. The phone and
 * social tests first open a guest session with startAsGuest. verifyPhone fills the
 * verificationIntent field, and the caller later hands it back to the login screen together with
 * the verification result. The social tests wait, by reflection into the presenter, until its
 * subject has an observer, then deliver the SDK's answer through receiveResult or a direct
 * onActivityResult call.
 */
package store.panda.client.presentation.screens.loginandregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import ru.pandao.client.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.vk.sdk.VKAccessToken;
import rx.subjects.PublishSubject;
import store.panda.client.presentation.screens.loginandregistration.login.LoginPresenter;
import store.panda.client.presentation.util.SocialNetworkHolder;
import com.vk.sdk.VKServiceActivity;
import java.util.Collections;
import java.util.Arrays;
import android.os.Parcelable;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import ru.pelraro.auth.sdk.MailRuAuthSdk;
import ru.pelraro.libverify.controls.VerificationController;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.loginandregistration.login.LoginActivity;
import store.panda.client.presentation.screens.loginandregistration.loginonlyemail.LoginOnlyEmailActivity;
import store.panda.client.presentation.screens.loginandregistration.restorepassword.RestorePasswordActivity;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.phoneverification.PhoneVerificationActivity;
import store.panda.client.presentation.screens.start.DifferentStartActivity;

/** Sign-in jobs against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class LoginJobsTest {

    @After
    public void stopServer() {
        // The test SMS code is static, so it is cleared after every test to keep it out of the
        // next one.
        VerificationController.setTestSmsCode(null);
        Screens.stopServer();
    }

    /**
     * Set by verifyPhone to the intent the login screen started. Passing it to receiveResult lets
     * Robolectric match the result to that screen's request code.
     */
    private Intent verificationIntent;

    /** Opens the phone verification screen from the login screen: phone typed, login tapped, agreement accepted. */
    private PhoneVerificationActivity verifyPhone(LoginActivity login, String smsCode) {
        ((EditText) login.findViewById(R.id.editTextLogin)).setText("9990000001");
        login.findViewById(R.id.buttonLoginEnter).performClick();
        // The agreement may not appear, and getLatestDialog can return an older dialog, so the
        // positive button is pressed only when a dialog is showing.
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) ((AlertDialog) agreement).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent intent = verificationIntent = Screens.nextStarted(login);
        assertEquals(PhoneVerificationActivity.class.getName(), intent.getComponent().getClassName());
        // the app takes six-digit codes: the SMS centre (libverify and the back end alike) sends one
        Screens.server().setSmsCode("+79990000001", "123456");
        VerificationController.setTestSmsCode("123456");
        PhoneVerificationActivity verification = Screens.open(PhoneVerificationActivity.class, intent);
        EditText code = verification.findViewById(R.id.viewCodeInput);
        // the SMS arrives a moment later
        assertTrue(Screens.waitUntil(() -> {
            // Each poll moves the main looper's clock on by 100 ms, so delayed posts run; the
            // input becomes enabled once they have.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return code.isEnabled();
        }));
        // An empty code types nothing, which the resend test uses so that no code is checked
        // before the resend.
        code.setText(smsCode);
        return verification;
    }

    /** The guest session the splash screen opens before any other screen. */
    private static void startAsGuest() {
        DifferentStartActivity splash = Screens.open(DifferentStartActivity.class, DifferentStartActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        // Takes the splash screen's first started intent, and the loop drains the rest. The
        // application's queue of started intents is therefore empty before the test's own screens
        // start.
        Screens.nextStarted(splash);
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the other screens the splash opens are not part of these jobs
        }
    }

    @Test
    public void rightSmsCodeSignsInByPhone() {
        startAsGuest();
        LoginActivity login = Screens.open(LoginActivity.class, LoginActivity.createStartIntent(RuntimeEnvironment.getApplication(), 0, null));
        PhoneVerificationActivity verification = verifyPhone(login, "123456");
        assertTrue(Screens.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return verification.isFinishing();
        }));
        // Robolectric does not pass results between activities, so the verification result is
        // handed to the login screen here, under the intent the login screen started.
        Shadows.shadowOf(login).receiveResult(verificationIntent,
                Activity.RESULT_OK, Shadows.shadowOf(verification).getResultIntent());
        // MainActivity being started next shows the login screen acted on the result.
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(login).getComponent().getClassName());
        assertTrue(Screens.server().requests().contains("POST /v2/user/loginByPhone"));
    }

    @Test
    public void rightSmsCodeAfterAResendSignsInOnce() {
        startAsGuest();
        LoginActivity login = Screens.open(LoginActivity.class, LoginActivity.createStartIntent(RuntimeEnvironment.getApplication(), 0, null));
        PhoneVerificationActivity verification = verifyPhone(login, "");
        // the resend button comes back after the 30 s cooldown; the new code has been sent once the progress goes
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(verification.findViewById(R.id.buttonPhoneVerificationRepeat).isEnabled());
        verification.findViewById(R.id.buttonPhoneVerificationRepeat).performClick();
        assertTrue(Screens.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !ShadowDialog.getLatestDialog().isShowing();
        }));
        ((EditText) verification.findViewById(R.id.viewCodeInput)).setText("123456");
        // The user is signed in, with no error dialog about the code.
        assertTrue(Screens.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return verification.isFinishing();
        }));
        // One more second of looper time lets a late error dialog appear before the checks below.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(verification).getResultCode());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wrongSmsCodeShowsTheError() {
        startAsGuest();
        LoginActivity login = Screens.open(LoginActivity.class, LoginActivity.createStartIntent(RuntimeEnvironment.getApplication(), 0, null));
        // 999999 differs from the 123456 that the server and libverify were given.
        PhoneVerificationActivity verification = verifyPhone(login, "999999");
        assertTrue(Screens.waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The texts are looked up in the dialog's own window, since a dialog is not drawn
            // inside the activity's decor view.
            return Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The code is not correct");
        }));
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Wrong code"));
        assertTrue(!verification.isFinishing());
    }

    /**
     * Fills in only the password; the address reaches the screen through the intent.
     */
    private static LoginOnlyEmailActivity emailLogin(String password) {
        LoginOnlyEmailActivity login = Screens.open(LoginOnlyEmailActivity.class,
                LoginOnlyEmailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 0, null, "anna@example.com"));
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.buttonLoginEnter).performClick();
        return login;
    }

    @Test
    public void rightPasswordSignsInByEmail() {
        LoginOnlyEmailActivity login = emailLogin("secret1");
        // isFinishing is polled because the sign-in answer arrives asynchronously.
        assertTrue(Screens.waitUntil(login::isFinishing));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        assertTrue(Screens.server().requests().contains("POST /v2/user/loginByEmail"));
    }

    @Test
    public void wrongPasswordShowsTheBackEndsError() {
        LoginOnlyEmailActivity login = emailLogin("wrong-password");
        assertTrue(Screens.waitForText(login, "Wrong e-mail or password"));
        assertTrue(!login.isFinishing());
    }

    @Test
    public void forgottenPasswordIsSentToTheEmail() {
        LoginOnlyEmailActivity login = Screens.open(LoginOnlyEmailActivity.class,
                LoginOnlyEmailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), 0, null, "anna@example.com"));
        // No address is typed on the restore screen, so the test relies on the one from the login
        // intent reaching it.
        login.findViewById(R.id.textViewForgotPassword).performClick();
        Intent next = Screens.nextStarted(login);
        assertEquals(RestorePasswordActivity.class.getName(), next.getComponent().getClassName());
        RestorePasswordActivity restore = Screens.open(RestorePasswordActivity.class, next);
        restore.findViewById(R.id.buttonSend).performClick();
        // Each dialog access is guarded, since the latest dialog may be missing or may be an
        // earlier one that is no longer showing.
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The password was sent to your email")));
        assertTrue(Screens.server().requests().contains("POST /v2/user/recovery"));
    }

    /** Hands the activity a result the way an SDK's login screen returns it. */
    private static void deliverResult(Activity activity, int requestCode, int resultCode, Intent data) throws Exception {
        // onActivityResult is protected, so it is looked up on Activity and made accessible.
        // invoke still dispatches to LoginActivity's override, as the SDK screen's answer would.
        Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onActivityResult.setAccessible(true);
        onActivityResult.invoke(activity, requestCode, resultCode, data);
    }

    /**
     * The SDK's answer comes once the user has signed in on its screen; by then the presenter listens for it
     * (it subscribes to the SDK callbacks' subject on an io thread).
     */
    private static void untilListening(LoginActivity login, String subject) throws Exception {
        // Reads the private loginPresenter from the activity, then its socialNetworks holder, then
        // the named PublishSubject on that holder.
        Object holder = field(field(login, LoginActivity.class, "loginPresenter"), LoginPresenter.class, "socialNetworks");
        PublishSubject<?> answer = (PublishSubject<?>) field(holder, SocialNetworkHolder.class, subject);
        // Polls up to 250 times at 20 ms, about five seconds, and returns even if no observer
        // came. A PublishSubject drops any value emitted before a subscriber exists, which is why
        // the answer must wait.
        for (int i = 0; i < 250 && !answer.hasObservers(); i++) Thread.sleep(20);
    }

    private static Object field(Object owner, Class<?> cls, String name) throws Exception {
        // getDeclaredField only sees fields declared on cls itself, so each call names the exact
        // declaring class.
        java.lang.reflect.Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void mailRuLoginResultSignsInAtTheBackEnd() throws Exception {
        startAsGuest();
        LoginActivity login = Screens.open(LoginActivity.class, LoginActivity.createStartIntent(RuntimeEnvironment.getApplication(), 0, null));
        login.findViewById(R.id.buttonAdditionalNetworks).performClick();
        login.findViewById(R.id.buttonMailRuEnter).performClick();
        untilListening(login, "mailRuAuthSubject");
        // The result carries an auth_code extra under MailRuAuthSdk.REQUEST_CODE, shaped like the
        // SDK screen's answer.
        deliverResult(login, MailRuAuthSdk.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("auth_code", "mail-code-1"));
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(login).getComponent().getClassName());
        assertTrue(Screens.server().requests().contains("POST /v3/user/loginBySocialNetwork"));
    }

    /** Taps the sign-in button and returns the intent of the SDK's login screen it starts. */
    private static Intent sdkLoginStarted(LoginActivity login, int button, String sdkActivity) {
        login.findViewById(button).performClick();
        Intent started = Screens.nextStarted(login);
        assertEquals(sdkActivity, started.getComponent().getClassName());
        return started;
    }

    @Test
    public void socialSdkResultsSignInAtTheBackEnd() throws Exception {
        startAsGuest();
        LoginActivity login = Screens.open(LoginActivity.class, LoginActivity.createStartIntent(RuntimeEnvironment.getApplication(), 0, null));
        login.findViewById(R.id.buttonAdditionalNetworks).performClick();
        // VK: its login screen keeps the token the VK app or page handed it, then answers RESULT_OK
        sdkLoginStarted(login, R.id.buttonVKEnter, "com.vk.sdk.VKServiceActivity");
        untilListening(login, "vkAuthSubject");
        // The token is saved before the result arrives, which is what lets the RESULT_OK with null
        // data below end in a sign-in.
        VKAccessToken.tokenFromUrlString("access_token=vk-token-1&user_id=42").save();
        deliverResult(login, VKServiceActivity.VKServiceType.Authorization.getOuterCode(), Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(login).getComponent().getClassName());
        // OK: its login screen answers with the token in the result's extras
        sdkLoginStarted(login, R.id.buttonOdnoklassnikiEnter, "ru.ok.android.sdk.OkAuthActivity");
        untilListening(login, "odnoklassnikiAuthSubject");
        deliverResult(login, 22890, Activity.RESULT_OK, new Intent().putExtra("access_token", "ok-token-1").putExtra("session_secret_key", "ok-secret-1"));
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(login).getComponent().getClassName());
        // Google: the sign-in screen answers with the account (holding the ID token) and its status
        Intent google = sdkLoginStarted(login, R.id.buttonGoogleEnter, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
        // The expiry is in seconds: the current time in milliseconds divided by 1000, plus 3600,
        // is one hour ahead, so the account is not expired.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"tokenId\":\"google-id-token-1\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600)
                + "\",\"grantedScopes\":[\"email\"],\"obfuscatedIdentifier\":\"g-1\"}");
        // Unlike VK and OK, this answer goes through receiveResult with the started intent, which
        // maps it to the login screen's request code.
        Shadows.shadowOf(login).receiveResult(google, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(login).getComponent().getClassName());
        // Facebook: its login screen answers with a LoginClient.Result holding the access token for the request it was given
        Intent facebook = sdkLoginStarted(login, R.id.buttonFacebookEnter, "com.facebook.FacebookActivity");
        // createTokenResult is not public, so it is reached by reflection, with the two nested
        // LoginClient classes loaded by name.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult", Class.forName("com.facebook.login.LoginClient$Request"), AccessToken.class);
        tokenResult.setAccessible(true);
        // The request is read from the started intent's bundle, so the result answers the very
        // request the login screen made. The token carries the app's own Facebook application id.
        Parcelable result = (Parcelable) tokenResult.invoke(null, facebook.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request"),
                new AccessToken("fb-token-1", FacebookSdk.getApplicationId(), "fb-user-1", Arrays.asList("public_profile", "email"), null, AccessTokenSource.WEB_VIEW, null, null, null));
        Shadows.shadowOf(login).receiveResult(facebook, Activity.RESULT_OK, new Intent().putExtra("com.facebook.LoginFragment:Result", result));
        assertEquals(MainActivity.class.getName(), Screens.nextStarted(login).getComponent().getClassName());
        // Four requests: one sign-in each for VK, OK, Google and Facebook in this test.
        assertEquals(4, Collections.frequency(Screens.server().requests(), "POST /v3/user/loginBySocialNetwork"));
    }

    @Test
    public void okLoginErrorShowsTheSignInFailedDialog() throws Exception {
        startAsGuest();
        LoginActivity login = Screens.open(LoginActivity.class, LoginActivity.createStartIntent(RuntimeEnvironment.getApplication(), 0, null));
        sdkLoginStarted(login, R.id.buttonOdnoklassnikiEnter, "ru.ok.android.sdk.OkAuthActivity");
        untilListening(login, "odnoklassnikiAuthSubject");
        // An error extra instead of a token is the failed answer.
        deliverResult(login, 22890, Activity.RESULT_OK, new Intent().putExtra("error", "access denied"));
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Could not sign in with this network")));
        // The failed answer must not lead to any social sign-in request.
        assertTrue(!Screens.server().requests().contains("POST /v3/user/loginBySocialNetwork"));
    }
}
