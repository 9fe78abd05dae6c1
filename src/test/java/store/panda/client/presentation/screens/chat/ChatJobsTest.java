/*
 * Robolectric tests of the chat screen in its merchant mode, for an order's dispute, and its
 * support mode, plus one message row. The merchant tests create orders and disputes through
 * DiscussionsJobsTest helpers with the signed-in user's token. They then check what the screen
 * shows and which requests the server recorded. The support test reads the presenter's
 * WebimChatProvider and its session through reflection and plays the operator side by calling the
 * session's stream directly. It passes the rating screen's result back to the chat by hand.
 */
package store.panda.client.presentation.screens.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import c.l.a.a.ChatSession;
import c.l.a.a.e_2;
import c.l.a.a.g_2;
import java.lang.reflect.Field;
import store.panda.client.data.model.Attachment;
import store.panda.client.data.model.ChatMessage;
import store.panda.client.presentation.screens.chat.adapter.viewholders.OwnAttachViewHolder;
import store.panda.client.presentation.screens.chat.message.entity.ChatMessageEntity;
import store.panda.client.presentation.screens.chat.rateoperator.RateOperatorActivity;
import store.panda.client.repository.WebimChatProvider;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import ru.pandao.client.R;
import store.panda.client.LaunchApp;
import store.panda.client.Screens;
import store.panda.client.presentation.screens.discussions.DiscussionsJobsTest;
import store.panda.client.presentation.screens.gallery.GalleryActivity;

/** Chat: the merchant chat of a dispute and the support chat, with the operator's rating. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LaunchApp.ConfiguredApplication.class)
public class ChatJobsTest {

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    /**
     * Types the text into the message field and clicks send, the same steps a user takes.
     */
    private static void send(ChatActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.editTextMessage)).setText(text);
        activity.findViewById(R.id.buttonSend).performClick();
    }

    @Test
    public void merchantChatShowsTheDisputeMarksItViewedSendsTextAndAPhoto() throws Exception {
        Screens.signIn();
        long id = DiscussionsJobsTest.order("p1", "shipped");
        // Opens a dispute on the order through the API, so the merchant chat has a discussion with
        // messages to load.
        DiscussionsJobsTest.call("POST", "v3/order/discussion/" + id, "{\"reason\":\"notDelivered\",\"comment\":\"Never came\"}",
                Screens.server().tokenOf("anna@example.com"));
        ChatActivity activity = Screens.open(ChatActivity.class, ChatActivity.createStartIntentMerchant(RuntimeEnvironment.getApplication(), String.valueOf(id)));
        assertTrue(Screens.waitForText(activity, "The shop offers a solution."));
        // Opening the chat must mark the dispute's messages as viewed on the server.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("POST /v2/order/discussion/" + id + "/messages/markAsViewed")));

        send(activity, "Where is my parcel?");
        assertTrue(Screens.waitForText(activity, "Where is my parcel?"));
        assertTrue(Screens.server().requests().contains("POST /v2/order/discussion/" + id + "/messages/send"));

        // The storage permission is granted before the attach click, so the click leads straight
        // to the gallery.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.imageViewChatFile).performClick();
        Intent gallery = Screens.nextStarted(activity);
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        // Writes a small file into the cache directory so the path returned as picked really
        // exists.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "parcel.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        // Delivers the gallery's result by hand, as a "selected_images" array holding one path.
        Shadows.shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().putExtra("selected_images", new String[] {photo.getPath()}));
        // The upload and a second send, two in all with the earlier text, show the photo went out
        // as its own message.
        assertTrue(Screens.waitUntil(() -> Screens.server().requests().contains("POST /v2/utils/uploadImage")
                && Screens.server().requests().stream().filter(r -> r.endsWith("/messages/send")).count() == 2));
    }

    @Test
    public void supportChatTalksWithTheWebimOperatorWhoIsRatedWhenTheChatCloses() throws Exception {
        Screens.signIn();
        ChatActivity activity = Screens.open(ChatActivity.class, ChatActivity.createStartIntentFaq(RuntimeEnvironment.getApplication()));
        send(activity, "Hello, I need help");
        assertTrue(Screens.waitForText(activity, "Hello, I need help"));
        // The session's stream holds what the screen sent, which lets the test check the first
        // message's text.
        e_2 stream = session(activity).getStream();
        assertEquals("Hello, I need help", stream.getMessages().get(0).getText());
        WebimChatProvider webim = provider(activity);
        // Starting and then stopping the shared provider repeats what another screen would do
        // while the chat stays open.
        webim.start();
        webim.stop();
        assertTrue("a counter screen stopping behind the open chat leaves its session running", session(activity).isActive());

        // Plays an operator with id op7 and name Olga sending a message into the stream.
        stream.receiveOperatorMessage(new g_2("op7", "Olga", null), "Hello, how can I help?");
        assertTrue(Screens.waitForText(activity, "Hello, how can I help?"));
        // The operator closing the chat must make the chat screen start the rating screen.
        stream.closeChatByOperator();
        Intent rate = Screens.nextStarted(activity);
        assertEquals(RateOperatorActivity.class.getName(), rate.getComponent().getClassName());
        RateOperatorActivity rating = Screens.open(RateOperatorActivity.class, rate);
        assertTrue(Screens.shows(rating.getWindow().getDecorView(), "Olga"));
        ((RatingBar) rating.findViewById(R.id.ratingBarOperator)).setRating(4);
        rating.findViewById(R.id.buttonSubmitRating).performClick();
        // The rating screen's result code and intent are passed to the chat by hand, because
        // Robolectric does not route results from one activity to another.
        Shadows.shadowOf(activity).receiveResult(rate, Shadows.shadowOf(rating).getResultCode(), Shadows.shadowOf(rating).getResultIntent());
        // The 4 set on the rating bar must reach the stream as op7's rating.
        assertEquals(Integer.valueOf(4), stream.getOperatorRating("op7"));
    }

    @Test
    public void aSentFileShowsTheTimeItWasSent() {
        android.view.View row = android.view.LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_chat_attach_own, null);
        java.util.Calendar today = java.util.Calendar.getInstance();
        // Fixing the send time at 15:15 today makes the expected text independent of when the test
        // runs.
        today.set(java.util.Calendar.HOUR_OF_DAY, 15);
        today.set(java.util.Calendar.MINUTE, 15);
        long sent = today.getTimeInMillis();
        // A sent message with that timestamp and one file attachment, which is what the
        // own-attachment row shows.
        ChatMessage message = new ChatMessage("m1", "1", sent, 1, null, null, null, null, ChatMessage.SendStatus.SENT, null,
                java.util.Collections.singletonList(new Attachment("file", "https://files.example/receipt.pdf", "receipt.pdf")));
        new OwnAttachViewHolder(row).bind(new ChatMessageEntity(message), 0);
        assertEquals("15:15", ((android.widget.TextView) row.findViewById(R.id.textViewTime)).getText().toString());
    }

    /** The app's Webim chat (one for the app), as the screen's presenter holds it. */
    private static WebimChatProvider provider(ChatActivity activity) throws Exception {
        // The presenter keeps the provider in a private field, so reflection is the only way to
        // reach it.
        Field provider = ChatPresenter.class.getDeclaredField("webimChatProvider");
        provider.setAccessible(true);
        return (WebimChatProvider) provider.get(activity.chatPresenter);
    }

    /** The Webim session behind the screen's support chat. */
    private static ChatSession session(ChatActivity activity) throws Exception {
        // Reads the provider's private session field through the same reflection approach.
        Field session = WebimChatProvider.class.getDeclaredField("session");
        session.setAccessible(true);
        return (ChatSession) session.get(provider(activity));
    }

    @Test
    public void theMerchantChatOfAnOrderWithoutADisputeSaysTheChatIsUnavailable() throws Exception {
        Screens.signIn();
        long id = DiscussionsJobsTest.order("p1", "shipped");
        ChatActivity activity = Screens.open(ChatActivity.class, ChatActivity.createStartIntentMerchant(RuntimeEnvironment.getApplication(), String.valueOf(id)));
        // An order with no dispute has no merchant chat, so the screen shows a dialog with the
        // "chat unavailable" title.
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity.getString(R.string.chat_unavaliable_title))));
    }
}
