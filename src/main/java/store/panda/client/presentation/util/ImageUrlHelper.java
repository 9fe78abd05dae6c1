/*
 * Builds Glide requests for server image URLs. resizeUrl rewrites the width query for the screen,
 * then buildGlideUrl picks the final host and any auth header. The API base set by setBaseUrl and
 * the cached screen width are static and shared by every caller. Until setBaseUrl gets a non-empty
 * value, buildGlideUrl leaves URLs unchanged.
 */
package store.panda.client.presentation.util;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import store.panda.client.data.remote.Credentials;

public class ImageUrlHelper {

    private static String baseUrl;
    /**
     * Zero means not measured yet; it is filled lazily by resizeUrl.
     */
    private static int screenWidth;
    private static final Credentials credentials = new Credentials("YOUR_USERNAME", "YOUR_PASSWORD");

    public static void setBaseUrl(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            // Removes every "api/", so an ApiUrls base ending in /api/ becomes its host root, the
            // form that the comparisons in buildGlideUrl expect. A null or empty value is stored
            // as given.
            baseUrl = baseUrl.replace("api/", "");
        }

        ImageUrlHelper.baseUrl = baseUrl;
    }

    /**
     * Wraps text in an OkHttp request body with media type text/plain.
     */
    public static RequestBody toPlainTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    private static GlideUrl buildGlideUrl(String originalUrl) {
        final boolean isPicto = !TextUtils.isEmpty(originalUrl) && !TextUtils.isEmpty(baseUrl);
        // These two values equal getJinnUrl() and getProductionUrl() after setBaseUrl strips
        // "api/".
        final boolean isDevBase = "http://api.test-cloud.example/".equals(baseUrl) ||
                "https://api.shop.example/".equals(baseUrl);

        if (ApiUrls.isLive() || !isPicto || isDevBase) {
            // An empty URL becomes about:blank, so Glide always gets an address.
            final String url = TextUtils.isEmpty(originalUrl) ? "about:blank" : originalUrl;
            return new GlideUrl(url);
        }

        // image links point at the test cloud host; redirect them to the configured base
        originalUrl = originalUrl.replaceAll("http://api.test-cloud.example/", baseUrl);

        // This is getHandhUrl() stripped; that host gets an HTTP basic Authorization header, added
        // lazily from the static credentials.
        if ("http://dev-api.example/".equals(baseUrl)) {
            final LazyHeaders headers = new LazyHeaders.Builder()
                    .addHeader("Authorization", credentials.basic())
                    .build();
            return new GlideUrl(originalUrl, headers);
        }

        return new GlideUrl(originalUrl);
    }

    private static String resizeUrl(Context context, String originalUrl, ImageSize size) {
        // Example with a 1080-px-wide screen: for HALF_SCREEN_WIDTH, path?w=200&h=300&q=80 becomes
        // path?w=540&q=80&sizeStrategy=maxSafeSize, and for ORIGINAL it becomes
        // path?q=80&sizeStrategy=maxSafeSize.
        if (TextUtils.isEmpty(originalUrl) || size == ImageSize.IGNORE) {
            return originalUrl;
        }

        // Read once from the default display and cached; if the WindowManager is null the width
        // stays 0 and is tried again on the next call.
        if (screenWidth == 0) {
            final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                final Display display = wm.getDefaultDisplay();
                final Point size2 = new Point();
                display.getSize(size2);
                screenWidth = size2.x;
            }
        }

        final Uri uri = Uri.parse(originalUrl);
        final Set<String> queryKeys = uri.getQueryParameterNames();
        // clearQuery drops every parameter and the loop adds them back one by one. A key that
        // appears twice keeps only its first value.
        final Uri.Builder uriBuilder = uri.buildUpon().clearQuery();
        boolean hasWidth = false;

        final boolean isOriginal = size == ImageSize.ORIGINAL;
        final int sourceWidth;
        if (size == ImageSize.HALF_SCREEN_WIDTH) {
            sourceWidth = screenWidth / 2;
        } else {
            sourceWidth = screenWidth;
        }

        for (String queryKey : queryKeys) {
            if ("h".equals(queryKey)) {
                // the height is dropped, only the width is passed on
                continue;
            }

            if ("w".equals(queryKey)) {
                // ORIGINAL drops the width entirely, and setting hasWidth keeps the step below
                // from adding one back.
                if (!isOriginal) {
                    uriBuilder.appendQueryParameter(queryKey, String.valueOf(sourceWidth));
                }
                hasWidth = true;
            } else {
                uriBuilder.appendQueryParameter(queryKey, uri.getQueryParameter(queryKey));
            }
        }

        // A URL without w still gets one unless ORIGINAL was requested.
        if (!isOriginal && !hasWidth) {
            uriBuilder.appendQueryParameter("w", String.valueOf(sourceWidth));
        }

        uriBuilder.appendQueryParameter("sizeStrategy", "maxSafeSize");
        return uriBuilder.build().toString();
    }

    public static GlideUrl getResizedGlideUrl(Context context, String originalUrl, ImageSize size) {
        return buildGlideUrl(resizeUrl(context, originalUrl, size));
    }

    public enum ImageSize {
        HALF_SCREEN_WIDTH, FULL_SCREEN_WIDTH, ORIGINAL, IGNORE
    }

}
