package store.panda.client.data.remote;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs every request with HTTP basic authentication (the Authorization header), for hosts that
 * sit behind a password.
 */
public class BasicAuthInterceptor implements Interceptor {

    private final Credentials credentials;

    public BasicAuthInterceptor(String username, String password) {
        this.credentials = new Credentials(username, password);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Authorization", credentials.basic())
                .build();
        return chain.proceed(request);
    }
}
