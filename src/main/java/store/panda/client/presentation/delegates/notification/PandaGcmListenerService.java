/*
 * Receives cloud messages and sends each one to one of two handlers: chat pushes go to
 * PushNotifier, and everything else with a non-null sender goes to VerificationFactory. The
 * service's base context is wrapped with the app language, so strings resolved while handling a
 * message use it.
 */
package store.panda.client.presentation.delegates.notification;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import ru.pelraro.libverify.api.VerificationFactory;

import store.panda.client.PandaoApplication;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.repository.WebimChatProvider;
import store.panda.client.repository.LanguageManager;
import store.panda.client.presentation.util.LocaleContextWrapper;

public class PandaGcmListenerService extends FirebaseMessagingService {

    WebimChatProvider session;
    PushNotifier pushNotifier;

    @Override protected void attachBaseContext(Context base) {
        Context localeContext = new LocaleContextWrapper(base, new LanguageManager(new PreferencesStorage(base))).createLocalizedContext();
        super.attachBaseContext(localeContext);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {

        // Fields are injected on every message before use, so session and pushNotifier are null
        // until the first message arrives.
        PandaoApplication.from(this).getAppComponent().inject(this);

        String from = message.getFrom();
        Map<String, String> data = message.getData();

        // Chat pushes are shown by the app, all other messages are passed to libverify
        if (c.l.a.a.i_2.a().equals(from) && session.isVisitorActive()) {
            pushNotifier.handleWebimPush(this, data);
        } else if (from != null) {
            // A message with a null sender matches neither branch and is dropped.
            VerificationFactory.deliverGcmMessageIntent(this, from, data);
        }
    }
}
