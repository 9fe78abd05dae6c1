/*
 * Robolectric job tests for the start and shell screens, each driven through Screens against a
 * local server whose request log and token store the assertions read. Tests open a screen from an
 * intent, collect the intents it starts with stack or Screens.nextStarted, and open the next
 * screen from one of them. Preferences are checked through a shared PreferencesStorage. Failures
 * are injected with failNext before the screen opens, so that the given number of matching
 * requests fail. The server is stopped after every test.
 */
package store.panda.client.presentation.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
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
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.presentation.screens.feature.FeatureDialogFragment;
import store.panda.client.presentation.screens.help.help.main.HelpActivity;
import store.panda.client.presentation.screens.legalinfo.LegalInfoActivity;
import store.panda.client.presentation.screens.countrychooser.CountryChooserActivity;
import store.panda.client.presentation.screens.start.DifferentStartActivity;
import store.panda.client.presentation.screens.product.product.screen.ProductActivity;
import store.panda.client.presentation.screens.web.WebActivity;
import store.panda.client.presentation.util.MainTab;

/** Start and shell jobs: splash, first-run screens, the main screen with its tabs, the feature dialog, 401. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class MainScreenJobsTest {

    /**
     * Uses the same preferences as the app, so tests can both seed a session and read what the
     * screens stored.
     */
    private final PreferencesStorage prefs = new PreferencesStorage(RuntimeEnvironment.getApplication());

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The intents the splash started at once (its task stack), the first one first. */
    private static java.util.List<Intent> stack(android.app.Activity splash) {
        // The intent returned by Screens.nextStarted is kept, and each intent drained after it is
        // put in front of the list. Intents drained later therefore come earlier, and the tests
        // expect MainActivity at index 0 with the screen shown above it at index 1.
        java.util.LinkedList<Intent> started = new java.util.LinkedList<>();
        started.add(Screens.nextStarted(splash));
        for (Intent next; (next = Shadows.shadowOf(splash).getNextStartedActivity()) != null; ) started.addFirst(next);
        return started;
    }

    @Test
    public void splashResolvesTheSearchShortcutAndCreatesATemporaryUser() {
        // This custom action is expected to open MainActivity on the search tab, with the country
        // chooser above it, after a temporary user is created and the countries are loaded.
        Intent shortcut = DifferentStartActivity.createStartIntent(RuntimeEnvironment.getApplication())
                .setAction("store.panda.client.action.SHOW_SEARCH_SCREEN");
        DifferentStartActivity splash = Screens.open(DifferentStartActivity.class, shortcut);
        java.util.List<Intent> stack = stack(splash);
        assertEquals(MainActivity.class.getName(), screen(stack.get(0)));
        assertEquals(MainTab.TAB_SEARCH, stack.get(0).getSerializableExtra(MainActivity.EXTRA_TAB));
        assertEquals(CountryChooserActivity.class.getName(), screen(stack.get(1)));
        assertTrue(Screens.server().requests().contains("POST /v2/user/temp"));
        assertTrue(Screens.server().requests().contains("GET /v3/utils/countries/"));
        assertTrue(prefs.hasToken());
    }

    @Test
    public void splashResolvesTheDeepLinkItWasOpenedWith() {
        Screens.signIn();
        // On a signed-in session, a product link should put ProductActivity above MainActivity.
        Intent link = DifferentStartActivity.createStartIntent(RuntimeEnvironment.getApplication())
                .setAction(Intent.ACTION_VIEW).setData(android.net.Uri.parse("https://shop.example/product/p5"));
        DifferentStartActivity splash = Screens.open(DifferentStartActivity.class, link);
        java.util.List<Intent> stack = stack(splash);
        assertEquals(MainActivity.class.getName(), screen(stack.get(0)));
        assertEquals(ProductActivity.class.getName(), screen(stack.get(1)));
    }

    @Test
    public void splashShowsTheErrorWhenTheCountriesDoNotLoadAndRetries() {
        Screens.signIn();
        // Only one countries request fails, so the request made by retry succeeds and the splash
        // goes on to MainActivity.
        Screens.server().failNext("GET /v3/utils/countries/", 1);
        DifferentStartActivity splash = Screens.open(DifferentStartActivity.class, DifferentStartActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        View retry = splash.findViewById(R.id.buttonRetry);
        assertTrue(Screens.waitUntil(() -> retry.getVisibility() == View.VISIBLE));
        assertTrue(Screens.shows(splash.findViewById(R.id.textViewErrorMessage), "Something went wrong"));
        retry.performClick();
        assertEquals(MainActivity.class.getName(), screen(stack(splash).get(0)));
    }

    @Test
    public void countryChooserStoresTheChoiceAndOpensTheMainScreenAndDocuments() {
        Screens.signIn();
        DifferentStartActivity splash = Screens.open(DifferentStartActivity.class, DifferentStartActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        // Index 1 of the splash stack is the country chooser intent, as in the shortcut test.
        Intent chooserIntent = stack(splash).get(1);
        CountryChooserActivity chooser = Screens.open(CountryChooserActivity.class, chooserIntent);
        assertTrue(Screens.shows(chooser.radioGroupCountries, "Russia"));
        // Continuing with the preselected Russia posts to the user endpoint and stores both the
        // country choice and acceptance of the legal documents.
        chooser.buttonContinue.button.performClick();
        Intent main = Screens.nextStarted(chooser);
        assertEquals(MainActivity.class.getName(), screen(main));
        assertTrue(Screens.server().requests().contains("POST /v2/user/"));
        assertTrue(prefs.getWasCountryAlreadyChosen());
        assertTrue(prefs.isLegalDocumentsConfirmed());
    }

    @Test
    public void countryChooserShowsTheErrorWhenTheBackEndRefusesAndKeepsTheChoiceOpen() {
        Screens.signIn();
        // One failed country update must leave the chooser open, with its button showing Continue
        // again and the choice not stored.
        Screens.server().failNext("POST /v2/user/", 1);
        DifferentStartActivity splash = Screens.open(DifferentStartActivity.class, DifferentStartActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        CountryChooserActivity chooser = Screens.open(CountryChooserActivity.class, stack(splash).get(1));
        chooser.buttonContinue.button.performClick();
        assertTrue(Screens.waitForText(chooser, "Could not change country"));
        assertTrue(Screens.shows(chooser.buttonContinue, "Continue"));
        assertFalse(prefs.getWasCountryAlreadyChosen());
        assertFalse(chooser.isFinishing());
    }

    @Test
    public void legalInfoOpensDocumentsInWebActivityAndStoresTheAcceptance() {
        LegalInfoActivity legal = Screens.open(LegalInfoActivity.class, LegalInfoActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        android.text.Spanned text = (android.text.Spanned) legal.textLegalInfo.getText();
        // The first clickable span in the legal text is a document link. Opening it starts
        // WebActivity without counting as acceptance; only the button stores acceptance and closes
        // the screen.
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        links[0].onClick(legal.textLegalInfo);
        assertEquals(WebActivity.class.getName(), screen(Screens.nextStarted(legal)));
        assertFalse(prefs.isLegalDocumentsConfirmed());
        legal.button.performClick();
        assertTrue(prefs.isLegalDocumentsConfirmed());
        assertTrue(legal.isFinishing());
    }

    /** Puts two pieces of a product in the seeded user's cart at the back end (as done from another device). */
    private static void cartAtTheBackEnd() throws java.io.IOException {
        // The cart is changed by a direct PATCH with the seeded user's token, outside the app, so
        // the cart badge can only come from the app loading the cart.
        okhttp3.Request patch = new okhttp3.Request.Builder().url(Screens.server().url() + "v2/cart/")
                .header("auth-token", Screens.server().tokenOf("anna@example.com"))
                .patch(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), "{\"operation\":\"inc\",\"productId\":\"p5\",\"amount\":2}"))
                .build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(patch).execute()) {
            // Anything but 200 means the cart did not change, so the badge checks would prove
            // nothing. The try block closes the response.
            assertEquals(200, response.code());
        }
    }

    @Test
    public void mainScreenSwitchesTabsShowsBadgesAndAsksBeforeExit() throws Exception {
        Screens.signIn();
        // The cart changes before MainActivity opens, so the first cart load already sees the two
        // pieces.
        cartAtTheBackEnd();
        MainActivity main = Screens.open(MainActivity.class, MainActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        AHBottomNavigation bar = main.findViewById(R.id.bottomBar);
        assertTrue(Screens.waitForText(main, "Cotton T-shirt"));
        // Switching to item 4 loads the profile. The bar must then show both badge numbers, 2
        // matching the cart's two pieces, after the counters and cart requests.
        bar.setCurrentItem(4);
        assertTrue(Screens.waitForText(main, "Anna Smith"));
        assertTrue(Screens.shows(bar, "3"));
        assertTrue(Screens.shows(bar, "2"));
        assertTrue(Screens.server().requests().contains("GET /v2/user/counters"));
        assertTrue(Screens.server().requests().contains("GET /v2/cart/"));
        bar.setCurrentItem(3);
        assertTrue(Screens.waitForText(main, "Summer dress"));
        // The first back press returns to tab 0 instead of leaving. The second shows an exit
        // dialog, whose positive button finishes the activity once the looper has run.
        main.onBackPressed();
        assertEquals(0, bar.getCurrentItem());
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.isFinishing());
    }

    @Test
    public void featureDialogOnTheHomeScreenOpensHelp() {
        MainActivity main = Screens.open(MainActivity.class, MainActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        // The dialog is shown directly on the main screen, and the looper is idled so that its
        // view exists before the text check.
        FeatureDialogFragment dialog = FeatureDialogFragment.newInstance();
        dialog.show(main.getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.shows(dialog.getView(), "New: add a donation to charity to your order"));
        dialog.buttonAction.performClick();
        Intent help = Screens.nextStarted(main);
        assertEquals(HelpActivity.class.getName(), screen(help));
        // Its action button starts HelpActivity and dismisses the dialog.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
        // Help page 87 tells about the donations the dialog announces.
        HelpActivity page = Screens.open(HelpActivity.class, help);
        assertTrue(Screens.waitForText(page, "add a donation for the Children's Fund"));
        // The help page must show its text without its retry view.
        assertFalse(page.findViewById(R.id.buttonRetry) != null && page.findViewById(R.id.buttonRetry).isShown());
    }

    @Test
    public void a401ClearsTheSessionAndRestartsAtTheSplashLandingOnProfile() {
        // An unknown token marked as authenticated is expected to draw a 401, which must clear
        // authentication and start the splash again.
        prefs.setToken("expired-token");
        prefs.setAuthenticated(true);
        MainActivity main = Screens.open(MainActivity.class, MainActivity.createStartIntent(RuntimeEnvironment.getApplication()));
        Intent restart = Screens.nextStarted(main);
        assertEquals(DifferentStartActivity.class.getName(), screen(restart));
        assertFalse(prefs.isAuthenticated());
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) ;
        // Other intents started by main were drained first, and the restarted splash must land on
        // the profile tab.
        DifferentStartActivity splash = Screens.open(DifferentStartActivity.class, restart);
        Intent landing = stack(splash).get(0);
        assertEquals(MainTab.TAB_PROFILE, landing.getSerializableExtra(MainActivity.EXTRA_TAB));
    }
}
