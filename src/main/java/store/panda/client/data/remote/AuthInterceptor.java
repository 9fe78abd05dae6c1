/*
 * Passes each request on unchanged and, when the server answers with HTTP 401, sends a local
 * broadcast with a fixed action so receivers in the app can react. The response itself is returned
 * as is.
 */
package store.panda.client.data.remote;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    /**
     * Held weakly so the interceptor does not keep the context alive; once the context is
     * collected, 401 responses pass through with no broadcast.
     */
    WeakReference<Context> contextRef;

    public AuthInterceptor(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            Intent intent = new Intent("ru.handh.jin.401broadcast");
            if (contextRef != null && contextRef.get() != null)
                LocalBroadcastManager.getInstance(contextRef.get()).sendBroadcast(intent);
        }

        return response;
    }
}
