/*
 * Drives card linking end to end against the server Screens runs. The saved-cards list is opened,
 * and its add button starts LinkCardActivity. The WebView's form submission is then replayed by
 * hand with HttpURLConnection. submitCardForm posts to the URL the WebView last loaded. On a
 * redirect it hands the Location to the screen's WebViewClient, as a navigation would; otherwise
 * it returns the page body so it can be checked. Each test signs in first, and stopServer runs
 * after every test.
 */
package store.panda.client.presentation.screens.creditcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;

/** Saved cards and linking a card on the back-end stand-in's card page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class CreditCardsJobsTest {

    @After
    public void stopServer() {
        // JUnit runs this after each test, pass or fail, so the server started during a test is
        // shut down before the next one.
        Screens.stopServer();
    }

    /**
     * What the WebView does when the user submits the card page's form: posts it and reports a redirect;
     * returns the page it shows when the answer is a page rather than a redirect (else null).
     */
    private static String submitCardForm(WebView webView, String number) throws Exception {
        // The shadow WebView only records loaded URLs, so the card page's address is read back and
        // the form is posted to it directly.
        HttpURLConnection form = (HttpURLConnection) new URL(Shadows.shadowOf(webView).getLastLoadedUrl()).openConnection();
        // Redirects are not followed: the Location header is what the WebViewClient must see, and
        // following it would swap it for the final page.
        form.setInstanceFollowRedirects(false);
        form.setRequestMethod("POST");
        form.setDoOutput(true);
        try (OutputStream out = form.getOutputStream()) {
            // Form-encoded body with dueDate already percent-encoded; number goes in unescaped, so
            // callers pass digits only.
            out.write(("number=" + number + "&dueDate=12%2F30").getBytes(StandardCharsets.UTF_8));
        }
        String location = form.getHeaderField("Location");
        // The body is read only when no redirect came; getInputStream throws for a 4xx or 5xx
        // status, so a refusal is only returned when it comes back as a page with a success
        // status.
        String page = location != null ? null : new String(form.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        form.disconnect();
        // The String overload of shouldOverrideUrlLoading is called and its result ignored; the
        // tests judge the outcome by whether the activity is finishing.
        if (location != null) Shadows.shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, location);
        return page;
    }

    /**
     * Opens the empty card list and taps add to open the started LinkCardActivity, returning only
     * once its WebView has been given a URL, which submitCardForm needs.
     */
    private static LinkCardActivity openLinkScreen() {
        CreditCardsListActivity cards = Screens.open(CreditCardsListActivity.class, CreditCardsListActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("GET /v2/user/creditCards")));
        assertTrue(Screens.waitForText(cards, "No saved cards"));
        cards.findViewById(R.id.fabAdd).performClick();
        Intent next = Screens.nextStarted(cards);
        assertEquals(LinkCardActivity.class.getName(), next.getComponent().getClassName());
        LinkCardActivity link = Screens.open(LinkCardActivity.class, next);
        WebView webView = link.findViewById(R.id.webView);
        // Without this wait getLastLoadedUrl could still be null and submitCardForm would fail
        // building its URL.
        assertTrue(Screens.waitUntil(() -> Shadows.shadowOf(webView).getLastLoadedUrl() != null));
        return link;
    }

    @Test
    public void aCardLinkedOnThePaymentPageShowsInTheSavedCards() throws Exception {
        Screens.signIn();
        LinkCardActivity link = openLinkScreen();
        // A 16-digit number gets a redirect, and the screen finishes on it; its last four digits
        // are what the list shows below.
        submitCardForm(link.findViewById(R.id.webView), "4111111111111111");
        assertTrue(link.isFinishing());
        // A new list instance is opened, so the card has to come from a fresh request rather than
        // the first screen's state.
        CreditCardsListActivity again = Screens.open(CreditCardsListActivity.class, CreditCardsListActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        assertTrue(Screens.waitForText(again, "1111"));
    }

    @Test
    public void aRefusedCardKeepsTheLinkScreenOpenOnTheRefusal() throws Exception {
        Screens.signIn();
        LinkCardActivity link = openLinkScreen();
        // A too-short number gets a page back instead of a redirect, so nothing reaches the
        // WebView client.
        String page = submitCardForm(link.findViewById(R.id.webView), "1234");
        // The page is the assertion message, so a failure prints what the server returned.
        assertTrue(page, page != null && page.contains("The card was refused"));
        assertFalse(link.isFinishing());
    }

    @Test
    public void thePageGoingToABlankAddressKeepsTheLinkScreenOpen() {
        Screens.signIn();
        LinkCardActivity link = openLinkScreen();
        WebView webView = link.findViewById(R.id.webView);
        // The WebView asks the screen about about:blank (no path): the user stays on the link screen, no crash.
        assertFalse(Shadows.shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("about:blank")));
        assertFalse(link.isFinishing());
    }

    /** A main-frame navigation request, as the WebView hands it to its client. */
    private static WebResourceRequest request(String url) {
        // Only getUrl and isForMainFrame carry meaning here; the rest describe a plain GET with no
        // redirect or gesture.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
