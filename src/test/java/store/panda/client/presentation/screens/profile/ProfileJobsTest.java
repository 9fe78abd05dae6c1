/*
 * Exercises the profile tab of MainActivity, signed in and signed out, and the screens that edit
 * name, photo, password and phone, using Robolectric and the local server from Screens. Signed-in
 * tests call Screens.signIn first. Edit-screen tests also fetch the user's JSON from the server's
 * v2/user/ endpoint and store it in PreferencesStorage, since those screens read the profile from
 * there. Navigation is checked through the intent each activity starts. Results from the picker,
 * cropper and SMS verification screens are fed back with receiveResult, and the server is stopped
 * after every test.
 */
package store.panda.client.presentation.screens.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import java.io.File;
import java.io.FileOutputStream;
import android.support.design.widget.TextInputLayout;
import android.widget.EditText;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import android.support.v7.widget.RecyclerView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.presentation.screens.notifications.NotificationActivity;
import store.panda.client.presentation.screens.loginandregistration.login.LoginActivity;
import store.panda.client.presentation.screens.phoneverification.PhoneVerificationActivity;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.profile.passwordedit.PasswordEditActivity;
import store.panda.client.presentation.screens.profile.phonechange.PhoneChangeActivity;
import store.panda.client.presentation.screens.profile.profileedit.ProfileEditActivity;
import store.panda.client.presentation.util.MainTab;

/** The profile tab, signed in and signed out: what it shows and where its entries lead. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class ProfileJobsTest {

    @After
    public void stopServer() {
        // Some tests, such as the no-answer test, stop the server themselves before this runs.
        Screens.stopServer();
    }

    private static MainActivity profileTab() {
        // The main screen is opened as a new task with the profile tab selected.
        return Screens.open(MainActivity.class, MainActivity.createStartIntentNewTask(RuntimeEnvironment.getApplication(), MainTab.TAB_PROFILE));
    }

    /** Scrolls the profile menu until the entry shows, then taps it. */
    private static void clickMenuEntry(MainActivity activity, String text) {
        RecyclerView menu = activity.findViewById(R.id.recyclerViewMenuItems);
        // The loop stops as soon as the entry shows, or after as many steps as the menu has rows.
        // Idling the main looper after each scroll lets the RecyclerView lay out the newly reached
        // rows before shows checks again.
        for (int i = 0; i < menu.getAdapter().getItemCount() && !Screens.shows(menu, text); i++) {
            menu.scrollToPosition(i);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        ((android.view.View) Screens.findText(menu, text).getParent()).performClick();
    }

    static void dump(android.view.View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " " + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void signedInProfileShowsTheUserAndItsMenuOpensAddresses() {
        Screens.signIn();
        MainActivity activity = profileTab();

        assertTrue(Screens.waitForText(activity, "Anna Smith"));
        // "200" is matched anywhere on the screen, not inside a particular view.
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "200"));
        clickMenuEntry(activity, "Delivery addresses");
        Intent next = Screens.nextStarted(activity);
        // The address list screen is compared by its class name as a string.
        assertEquals("store.panda.client.presentation.screens.addresses.addresslist.AddressListActivity", next.getComponent().getClassName());
        // The toolbar is taken from the ProfileFragment's view. performIdentifierAction fires the
        // menu action without needing a laid-out item view.
        android.support.v7.widget.Toolbar toolbar = activity.getSupportFragmentManager().getFragments().stream()
                .filter(ProfileFragment.class::isInstance).findFirst().get().getView().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_notifications, 0);
        assertEquals(NotificationActivity.class.getName(), Screens.nextStarted(activity).getComponent().getClassName());
    }

    /** The signed-in user as the back end serves it. */
    private static JsonObject userOnTheBackEnd() throws Exception {
        // This is a plain HTTP GET to the server, made outside the app's own client, and
        // authorised by the token the server holds for that login.
        HttpURLConnection get = (HttpURLConnection) new URL(Screens.server().url() + "v2/user/").openConnection();
        get.setRequestProperty("auth-token", Screens.server().tokenOf("anna@example.com"));
        // The user sits under data.user in the response. Any other shape throws here and fails the
        // test.
        return new JsonParser().parse(new InputStreamReader(get.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("user");
    }

    /** Signs in and keeps the user's profile as the login screens do (the edit screens read it from there). */
    private static void signInWithProfile() throws Exception {
        Screens.signIn();
        // The profile is stored as a JSON string.
        new PreferencesStorage(RuntimeEnvironment.getApplication()).setUserProfile(userOnTheBackEnd().toString());
    }

    @Test
    public void profileEditSavesTheNewNameAndOffersThePasswordChange() throws Exception {
        signInWithProfile();
        ProfileEditActivity activity = Screens.open(ProfileEditActivity.class, ProfileEditActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        EditText firstName = activity.findViewById(R.id.editTextFirstName);
        // The first name is filled from the stored profile, so this wait also confirms
        // signInWithProfile worked.
        assertTrue(Screens.waitUntil(() -> "Anna".equals(firstName.getText().toString())));
        assertTrue(Screens.shows(activity.getWindow().getDecorView(), "anna@example.com"));

        // The password screen is opened before saving, because saving finishes the activity.
        activity.findViewById(R.id.buttonChangePassword).performClick();
        assertEquals(PasswordEditActivity.class.getName(), Screens.nextStarted(activity).getComponent().getClassName());

        firstName.setText("Anne");
        activity.findViewById(R.id.buttonSave).performClick();
        assertTrue(Screens.waitUntil(activity::isFinishing));
        // Saving must both close the screen and send a POST to /v2/user/.
        assertTrue(Screens.server().requests().contains("POST /v2/user/"));
    }

    @Test
    public void profilePhotoPickedAndCroppedIsUploadedWithTheProfile() throws Exception {
        signInWithProfile();
        // Storage permission is granted up front; the test expects the next dialog shown to be the
        // photo source list.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileEditActivity activity = Screens.open(ProfileEditActivity.class, ProfileEditActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitUntil(() -> "Anna".equals(((EditText) activity.findViewById(R.id.editTextFirstName)).getText().toString())));

        activity.findViewById(R.id.imageButtonPhoto).performClick();
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // PICK_FROM_DEVICE is passed both as the list position and as the id.
        sources.performItemClick(null, ProfileEditActivity.PICK_FROM_DEVICE, ProfileEditActivity.PICK_FROM_DEVICE);
        Intent pick = Screens.nextStarted(activity);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40 by 40 PNG is written to the cache dir, because the cropper opened below
            // loads it through the returned file URI.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The photo goes back to the edit screen as the picker's result, which must start the
        // cropper next.
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = Screens.nextStarted(activity);
        CropImageActivity cropper = Screens.open(CropImageActivity.class, crop);
        Screens.findText(cropper.getWindow().getDecorView(), "Crop").performClick();
        // The cropper's own result code and intent are handed back to the edit screen, as the
        // framework would do when it finishes.
        Shadows.shadowOf(activity).receiveResult(crop, Shadows.shadowOf(cropper).getResultCode(), Shadows.shadowOf(cropper).getResultIntent());
        activity.findViewById(R.id.buttonSave).performClick();

        assertTrue(Screens.waitUntil(activity::isFinishing));
        // The avatar the server then serves must point into uploads/, which shows the cropped
        // photo was sent with the save.
        assertTrue(userOnTheBackEnd().get("avatar").getAsString().contains("uploads/"));
    }

    @Test
    public void passwordChangeIsSentAndAWrongCurrentPasswordShowsTheBackEndsError() throws Exception {
        signInWithProfile();
        PasswordEditActivity activity = Screens.open(PasswordEditActivity.class, PasswordEditActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        ((EditText) activity.findViewById(R.id.editTextCurrentPassword)).setText("wrong12");
        ((EditText) activity.findViewById(R.id.editTextNewPassword)).setText("secret2");
        ((EditText) activity.findViewById(R.id.editTextNewPasswordConfirm)).setText("secret2");
        activity.findViewById(R.id.buttonSave).performClick();
        // A wrong current password must bring up the server's error message while the screen stays
        // open.
        assertTrue(Screens.waitForText(activity, "Wrong password"));

        ((EditText) activity.findViewById(R.id.editTextCurrentPassword)).setText("secret1");
        // Only the current password changes; the new password fields keep "secret2" from the first
        // try.
        activity.findViewById(R.id.buttonSave).performClick();
        assertTrue(Screens.waitUntil(activity::isFinishing));
    }

    @Test
    public void phoneChangeChecksTheNumberThenSavesItWithTheSmsCode() throws Exception {
        signInWithProfile();
        PhoneChangeActivity activity = Screens.open(PhoneChangeActivity.class, PhoneChangeActivity.createStartIntent(RuntimeEnvironment.getApplication(), "+79990000001"));
        EditText phone = ((TextInputLayout) activity.findViewById(R.id.textInputLayoutLogin)).getEditText();
        // The number is typed without its country code.
        phone.setText("9990000002");
        activity.findViewById(R.id.buttonEnterPhone).performClick();

        Intent verify = Screens.nextStarted(activity);
        // Checking whether the number already exists must happen before the verification screen is
        // started.
        assertTrue(Screens.server().requests().contains("POST /v2/user/registration/verifyLoginExisting"));
        assertEquals(PhoneVerificationActivity.class.getName(), verify.getComponent().getClassName());
        // This stands in for the verification screen's result: the number in display form, with
        // the SMS code the server issued for it as the token.
        Intent verified = new Intent().putExtra("ru.handh.jin.EXTRA.resultPhone", "+7 9990000002")
                .putExtra("ru.handh.jin.EXTRA.token", Screens.server().smsCode("+79990000002"));
        Shadows.shadowOf(activity).receiveResult(verify, Activity.RESULT_OK, verified);

        assertTrue(Screens.waitUntil(activity::isFinishing));
        assertTrue(Screens.server().requests().contains("PATCH /v2/user/changePhone"));
        // After the change, the new number and the old login must map to one token, which means
        // one account.
        assertEquals(Screens.server().tokenOf("anna@example.com"), Screens.server().tokenOf("+79990000002"));
    }

    @Test
    public void phoneChangeWithAWrongSmsCodeKeepsTheOldNumberAndOffersToRetry() throws Exception {
        signInWithProfile();
        PhoneChangeActivity activity = Screens.open(PhoneChangeActivity.class, PhoneChangeActivity.createStartIntent(RuntimeEnvironment.getApplication(), "+79990000001"));
        ((TextInputLayout) activity.findViewById(R.id.textInputLayoutLogin)).getEditText().setText("9990000002");
        activity.findViewById(R.id.buttonEnterPhone).performClick();
        Intent verify = Screens.nextStarted(activity);

        // "0000" is a code the test expects the server to reject.
        Shadows.shadowOf(activity).receiveResult(verify, Activity.RESULT_OK, new Intent()
                .putExtra("ru.handh.jin.EXTRA.resultPhone", "+7 9990000002").putExtra("ru.handh.jin.EXTRA.token", "0000"));

        String error = activity.getString(R.string.phone_change_error);
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), error)));
        // The new number must remain unknown to the server after the rejected code.
        assertEquals(null, Screens.server().tokenOf("+79990000002"));
    }

    @Test
    public void signedInProfileWithNoAnswerFromTheBackEndShowsRetry() {
        Screens.signIn();
        // The server is stopped after signing in, so the profile request gets no answer.
        Screens.stopServer();
        MainActivity activity = profileTab();

        assertTrue(Screens.waitForText(activity, "Retry"));
    }

    @Test
    public void signedOutProfileOffersSignIn() {
        MainActivity activity = profileTab();

        assertTrue(Screens.waitForText(activity, "Sign in"));
        // Signed out, the profile tab shows a sign-in button that starts LoginActivity.
        activity.findViewById(R.id.buttonUnauthorizedEnter).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted(activity).getComponent().getClassName());
    }
}
