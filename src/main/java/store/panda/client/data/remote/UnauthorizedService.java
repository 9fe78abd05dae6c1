/*
 * Listens for one local broadcast for the service's lifetime: onCreate injects authManager and
 * then registers the receiver, and onDestroy unregisters it. On each broadcast the receiver calls
 * clearSession, shows a short toast and opens the start activity in a new, cleared task. Binding
 * returns an empty Binder, so clients gain no methods from it.
 */
package store.panda.client.data.remote;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import ru.pandao.client.R;

import timber.log.Timber;
import store.panda.client.PandaoApplication;
import store.panda.client.repository.AuthInteractor;
import store.panda.client.presentation.screens.start.DifferentStartActivity;

/**
 * Сервис, который ловит на себя все ответы с ошибкой 401.
 */

public class UnauthorizedService extends Service {

    private BroadcastReceiver unauthorizedReceiver;
    /**
     * This field is package-visible and set by the inject call in onCreate. The receiver reads it,
     * so registration must follow injection.
     */
    AuthInteractor authManager;

    private void registerReceiver() {
        unauthorizedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                authManager.clearSession();
                showUnauthorizedAndRestart();
            }
        };

        IntentFilter intentFilter = new IntentFilter("ru.handh.jin.401broadcast");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(unauthorizedReceiver, intentFilter);
    }

    public void showUnauthorizedAndRestart() {
        Toast.makeText(this, R.string.error_auth_401, Toast.LENGTH_SHORT).show();
        Intent intent = DifferentStartActivity.createStartIntent(this, true);
        // A Service is not an activity context, so NEW_TASK is needed to start an activity from
        // it; CLEAR_TASK removes the activities already in that task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Timber.d("onBind");
        return new Binder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("UnauthorizedService onCreate");
        PandaoApplication.from(this).getAppComponent().inject(this);
        registerReceiver();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver that onCreate registered, which ends the broadcast handling.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(unauthorizedReceiver);
        Timber.d("UnauthorizedService onDestroy");
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Timber.d("onRebind");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Timber.d("onUnbind");
        return super.onUnbind(intent);
    }
}
