// Stand-in for ihsanbal LoggingInterceptor (com.ihsanbal.logging.LoggingInterceptor, not served;
// the code names it c.f.a.d_2, its Builder d_2.b_2): an okhttp3.Interceptor that writes each
// request and response to the Android log, plainly, as much as its level says.
package c.f.a;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class d_2 implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final long MAX_LOGGED_BODY = 1024L * 1024L;

    private final boolean loggable;
    private final c.f.a.b_2 level;
    private final String requestTag;
    private final String responseTag;

    private d_2(b_2 builder) {
        this.loggable = builder.loggable;
        this.level = builder.level;
        this.requestTag = builder.requestTag;
        this.responseTag = builder.responseTag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!loggable || level == c.f.a.b_2.NONE) {
            return chain.proceed(request);
        }
        logRequest(request);
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logResponse(response, tookMs);
        return response;
    }

    private void logRequest(Request request) throws IOException {
        StringBuilder text = new StringBuilder();
        text.append(request.method()).append(' ').append(request.url());
        if (level == c.f.a.b_2.HEADERS || level == c.f.a.b_2.BODY) {
            text.append('\n').append(request.headers());
        }
        RequestBody body = request.body();
        if (level == c.f.a.b_2.BODY && body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            text.append('\n').append(buffer.readString(UTF8));
        }
        Log.i(requestTag, text.toString());
    }

    private void logResponse(Response response, long tookMs) throws IOException {
        StringBuilder text = new StringBuilder();
        text.append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (").append(tookMs).append(" ms)");
        if (level == c.f.a.b_2.HEADERS || level == c.f.a.b_2.BODY) {
            text.append('\n').append(response.headers());
        }
        if (level == c.f.a.b_2.BODY && response.body() != null) {
            ResponseBody peeked = response.peekBody(MAX_LOGGED_BODY);
            text.append('\n').append(peeked.string());
        }
        Log.i(responseTag, text.toString());
    }

    public static class b_2 {

        private boolean loggable;
        private c.f.a.b_2 level = c.f.a.b_2.BASIC;
        private String requestTag = "LoggingI";
        private String responseTag = "LoggingI";

        public b_2() {
        }

        /** Whether anything is logged at all. */
        public b_2 b(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        /** How much is logged. */
        public b_2 a(c.f.a.b_2 level) {
            this.level = level;
            return this;
        }

        /** Log tag of requests. */
        public b_2 a(String requestTag) {
            this.requestTag = requestTag;
            return this;
        }

        /** Log tag of responses. */
        public b_2 b(String responseTag) {
            this.responseTag = responseTag;
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }
    }
}
