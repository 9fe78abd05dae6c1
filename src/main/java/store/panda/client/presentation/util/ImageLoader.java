package store.panda.client.presentation.util;

import a.b.e.a.i_2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import c.b.a.c_2;
import c.b.a.j_2;
import c.b.a.o.r.c.p_2;
import c.b.a.q.a_2;
import c.b.a.s.g_2;
import c.b.a.s.k.h_2;
import c.b.a.u.f_2;

import java.io.File;

import ru.pandao.client.R;

import store.panda.client.presentation.error.ResultCallback;

/**
 * Static helpers that start image requests. Unless noted, the model comes from getModel(): a
 * half-screen-width resized URL, or a local file.
 */
public class ImageLoader extends a_2 {

    /**
     * Holds bitmaps delivered by loadBitmapWithRadius(), keyed by the raw url. It is read by
     * loadFromCacheOrNetwork() and evictFromCache().
     */
    private static f_2<String, Bitmap> bitmapCache;

    public static void loadImage(ImageView imageView, String url) {
        loadCrossFadeWithCallback(imageView, url, null);
    }

    public static void loadPlain(ImageView imageView, String url) {
        loadWithCallback(imageView, url, null);
    }

    public static void loadPlaceholder(ImageView imageView, String url) {
        j_2<Drawable> request = c_2.e(imageView.getContext())
                .a(getModel(imageView.getContext(), url))
                .a(g_2.c(R.drawable.bg_white_two)
                        .b(R.drawable.bg_white_two));
        request.a(imageView);
    }

    public static void loadSizedPlain(ImageView imageView, String url, int sizeLength) {
        loadSizedWithCallback(imageView, url, sizeLength, null);
    }

    public static void setDrawableBackground(ImageView imageView, int drawableId) {
        Context context = imageView.getContext();
        Resources.Theme theme = context.getTheme();
        imageView.setBackground(i_2.a(context.getResources(), drawableId, theme));
    }

    public static void loadWithRounding(ImageView imageView, String url, int cornerPallValue) {
        // Passes 4 as cornerPallValue and the caller's value as the radius argument.
        loadResizedRoundedWithCallback(imageView, url, 4, cornerPallValue, null);
    }

    public static void loadRounded(ImageView imageView, String url) {
        // Rounds all corners with a fixed value of 4.
        loadRoundedAll(imageView, url, 4);
    }

    public static void loadPlaceholderRounded(ImageView imageView, String url, int cornerRadius) {
        j_2<Drawable> request = c_2.e(imageView.getContext())
                .a(getModel(imageView.getContext(), url))
                .a(g_2.c(R.drawable.bg_white_two)
                        .b(R.drawable.bg_white_two));
        request.a(new g_2().a(new c.b.a.o.r.c.g_2(), new g.a.a.a.c_2(UiUtils.dpToPx(cornerRadius), 0)));
        request.a(imageView);
    }

    public static void loadWithoutSize(ImageView imageView, String url) {
        // -1 is passed as the size for both dimensions.
        loadSizedWithCallback(imageView, url, -1, null);
    }

    public static void loadTinted(ImageView imageView, String url) {
        loadTintedWithCallback(imageView, url, null);
    }

    public static void loadThumbnail(ImageView imageView, String url, int size) {
        j_2<Drawable> request = c_2.e(imageView.getContext()).a(getModel(imageView.getContext(), url));
        request.a(g_2.e(size));
        request.a(imageView);
    }

    public static void loadCropped(ImageView imageView, String url, int cornerPallValue) {
        j_2<Drawable> request = c_2.e(imageView.getContext()).a(getModel(imageView.getContext(), url));
        request.a(g_2.c(cornerPallValue));
        request.a(imageView);
    }

    public static void loadVideoPreview(ImageView previewView, String url, int cornerPallValue,
                                        int widthMargin) {
        Context context = previewView.getContext();

        j_2<Drawable> request = c_2.e(context)
                .a(getModel(previewView.getContext(), url));
        request.a(new g_2()
                .a(new c.b.a.o.r.c.g_2(), new ForegroundColorTransformation(
                                android.support.v4.content.b_2.a(context, R.color.transparent_black_video_preview)),
                        new g.a.a.a.c_2(UiUtils.dpToPx(cornerPallValue), 0)
                ).a(widthMargin));
        request.a(previewView);
    }

    public static void loadWithSizeNoFade(final ImageView imageView, final String url,
                                          ImageUrlHelper.ImageSize imageSize) {
        j_2<Drawable> request = c_2.e(imageView.getContext()).a(resolveModel(imageView.getContext(), url, imageSize));

        request.a(g_2.I());
        request.a(imageView);
    }

    public static void loadCrossFadeWithCallback(final ImageView imageView,
                                                 final String url, final ResultCallback resultCallback) {
        j_2<Drawable> request = c_2.e(imageView.getContext())
                .a(getModel(imageView.getContext(), url));
        request.a(new g_2().d());
        request.b(createRequestListener(resultCallback));
        request.a(imageView);
    }

    public static void loadWithCallback(final ImageView imageView,
                                        final String url, final ResultCallback resultCallback) {
        j_2<Drawable> request = c_2.e(imageView.getContext())
                .a(getModel(imageView.getContext(), url));
        request.a(g_2.J());
        request.b(createRequestListener(resultCallback));
        request.a(imageView);
    }

    public static void loadTintedWithCallback(final ImageView imageView,
                                              final String url, final ResultCallback resultCallback) {
        j_2<Drawable> request = c_2.e(imageView.getContext())
                .a(getModel(imageView.getContext(), url));
        request.a(new g_2().a(new g.a.a.a.b_2(
                        android.support.v4.content.b_2.a(imageView.getContext(), R.color.white_two_photo_tint)),
                new c.b.a.o.r.c.i_2()));
        request.b(createRequestListener(resultCallback));
        request.a(imageView);
    }

    public static void loadHalfScreen(final ImageView imageView, final String url) {
        loadWithSizeNoFade(imageView, url, ImageUrlHelper.ImageSize.HALF_SCREEN_WIDTH);
    }

    public static void loadSizedWithCallback(final ImageView imageView,
                                             final String url, final int size, final ResultCallback resultCallback) {
        j_2<Drawable> request = c_2.e(imageView.getContext())
                .a(getModel(imageView.getContext(), url));
        request.a(g_2.J()
                .a(size)
                .b(size));
        request.b(createRequestListener(resultCallback));
        request.a(imageView);
    }

    /**
     * Returns null instead of throwing when the resource cannot be decoded, so callers must check
     * the result.
     */
    public static pl.droidsonroids.gif.b_2 createGifDrawable(Context context, int drawableResId) {
        pl.droidsonroids.gif.b_2 drawable = null;
        try {
            drawable = new pl.droidsonroids.gif.b_2(context.getResources(), drawableResId);
        } catch (Throwable e) {
            // the resource could not be decoded, null is returned
        }
        return drawable;
    }

    public static void loadBitmap(Context context, final String url, final BitmapCallback callback) {
        // Radius 0 is passed through dpToPx like any other value.
        loadBitmapWithRadius(context, url, 0, callback);
    }

    public static void loadBitmapWithRadius(final Context context, final String url,
                                            int radius, final BitmapCallback callback) {
        j_2<Bitmap> request = c_2.e(context)
                .b();
        // Bitmap loads use the full-screen-width size, unlike the half-width default of
        // getModel().
        request.a(resolveModel(context, url, ImageUrlHelper.ImageSize.FULL_SCREEN_WIDTH));
        request.a(new g_2().a(new p_2(),
                new g.a.a.a.c_2(UiUtils.dpToPx(radius), 0)));

        request.a(new c.b.a.s.k.f_2<Bitmap>() {
            @Override
            public void a(Bitmap resource, c.b.a.s.l.b_2<? super Bitmap> glideAnimation) {
                // The bitmap is cached before the callback runs, so loadFromCacheOrNetwork()
                // already finds it inside onLoaded(). The key ignores radius, so a later load with
                // another radius overwrites the entry.
                getBitmapCache(context).a(url, resource);
                callback.onLoaded(resource);
            }

            @Override
            public void a(Drawable errorDrawable) {
                super.a(errorDrawable);
                // Both paths call callback unconditionally, so it must not be null.
                callback.onLoadFailed();
            }
        });
    }

    /**
     * Any exception during setup or get() yields null, so null covers both a bad url and a failed
     * load.
     */
    public static Bitmap fetchBitmap(Context context, final String url, int radius) {
        try {
            j_2<Bitmap> request = c_2.e(context)
                    .b();
            request.a(resolveModel(context, url, ImageUrlHelper.ImageSize.FULL_SCREEN_WIDTH));
            request.a(new g_2().a(new p_2(),
                    new g.a.a.a.c_2(UiUtils.dpToPx(radius), 0)));
            return request.b().get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Drops only the bitmap cached under this exact url string.
     */
    public static void evictFromCache(Context context, String url) {
        getBitmapCache(context).c_5(url);
    }

    public static void loadRoundedAll(ImageView imageView, String url, int cornerPallValue) {
        loadCroppedWithStrategy(imageView, url, cornerPallValue, g.a.a.a.c_2.b_2.ALL);
    }

    public static void loadTopCropped(ImageView imageView, String url, int cornerPallValue) {
        loadCroppedWithStrategy(imageView, url, cornerPallValue, g.a.a.a.c_2.b_2.TOP);
    }

    public static void loadResized(ImageView previewView, String url, ImageUrlHelper.ImageSize imageSize) {

        j_2<Drawable> request = c_2.e(previewView.getContext())
                .a(resolveModel(previewView.getContext(), url, imageSize));
        request.a(new g_2().d());
        request.a(previewView);
    }

    public static void loadResizedRounded(ImageView imageView, final String url,
                                          int cornerPallValue, int radius) {
        loadResizedRoundedWithCallback(imageView, url, cornerPallValue, radius, null);
    }

    public static void loadFromCacheOrNetwork(ImageView imageView, String url) {
        // A hit shows the cached bitmap at once, with no request or callback. A miss falls back to
        // loadImage() and its half-width model.
        Bitmap cache = getBitmapCache(imageView.getContext()).a(url);
        if (cache != null) {
            imageView.setImageBitmap(cache);
        } else {
            loadImage(imageView, url);
        }
    }

    private static f_2<String, Bitmap> getBitmapCache(Context context) {
        // Created lazily from the first context passed in and kept in the static field. Contexts
        // passed in later are ignored.
        if (bitmapCache == null) {
            c.b.a.o.p.a0.i_2 android = new c.b.a.o.p.a0.i_2.a_2(context)
                    .a();
            bitmapCache = new f_2<>(android.c());
        }

        return bitmapCache;
    }

    private static Object getModel(Context context, final String url) {
        return resolveModel(context, url, ImageUrlHelper.ImageSize.HALF_SCREEN_WIDTH);
    }

    public static void loadResizedRoundedWithCallback(ImageView previewView, final String url,
                                                      int cornerPallValue, int radius, final ResultCallback resultCallback) {
        j_2<Drawable> request = c_2.e(previewView.getContext())
                .a(getModel(previewView.getContext(), url));
        request.a(new g_2().a(new c.b.a.o.r.c.g_2(), new g.a.a.a.c_2(UiUtils.dpToPx(cornerPallValue), 0))
                .a(radius).b(radius));
        request.b(createRequestListener(resultCallback));
        request.a(previewView);
    }

    public static void loadCroppedWithStrategy(ImageView imageView, String url,
                                               int cornerPallValue, g.a.a.a.c_2.b_2 corners) {
        j_2<Drawable> request = c_2.e(imageView.getContext()).a(getModel(imageView.getContext(), url));
        request.a(new g_2().a(new c.b.a.o.r.c.g_2(),
                new g.a.a.a.c_2(UiUtils.dpToPx(cornerPallValue), 0, corners)));
        request.a(imageView);
    }

    private static Object resolveModel(Context context, final String url, ImageUrlHelper.ImageSize imageSize) {
        if (isFileUri(url)) {
            return new File(Uri.parse(url).getPath());
        } else {
            return ImageUrlHelper.getResizedGlideUrl(context, url, imageSize);
        }
    }

    private static boolean isFileUri(final String url) {
        // Only the prefix is checked, so any url starting with "file" takes the local-file path.
        // Null or empty never does.
        return !TextUtils.isEmpty(url) && url.startsWith("file");
    }

    // Reports the load duration and whether the image came from the memory cache.
    private static <T> c.b.a.s.f_2<T> createRequestListener(ResultCallback resultCallback) {
        // With no callback there is no listener at all, so nothing is timed.
        if (resultCallback == null) {
            return null;
        }
        // Duration is measured from when the listener is built, which each caller does just before
        // issuing the request.
        final long startTime = System.currentTimeMillis();
        return new c.b.a.s.f_2<T>() {
            @Override
            public boolean a(c.b.a.o.p.p_2 e, Object model, h_2<T> target, boolean isFirstResource) {
                long duration = System.currentTimeMillis() - startTime;
                resultCallback.onError(duration, e);
                return false;
            }

            @Override
            public boolean a(T resource, Object model, h_2<T> target, c.b.a.o.a_2 dataSource, boolean isFirstResource) {
                long duration = System.currentTimeMillis() - startTime;
                // True only for a memory-cache hit; every other data source reports false.
                resultCallback.onResult(duration, dataSource == c.b.a.o.a_2.MEMORY_CACHE);
                return false;
            }
        };
    }

}
