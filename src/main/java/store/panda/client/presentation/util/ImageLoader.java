/*
 * Static helpers that build Glide requests for an ImageView or a bitmap callback, each choosing a
 * model, a set of transformations and optional placeholder, error drawable and timing listener.
 * Every URL goes through resolveModel: strings starting with "file" become a File, and others
 * become a resized URL from ImageUrlHelper, at half-screen width unless a size is given. Many
 * public methods are thin wrappers over a few *WithCallback methods, and a null ResultCallback
 * means no listener is attached. A process-wide LRU bitmap cache is filled only by
 * loadBitmapWithRadius, read by loadFromCacheOrNetwork and trimmed by evictFromCache.
 */
package store.panda.client.presentation.util;

import android.support.graphics.drawable.VectorDrawableCompat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.LruCache;

import java.io.File;

import ru.pandao.client.R;

import store.panda.client.presentation.error.ResultCallback;

public class ImageLoader extends AppGlideModule {

    /**
     * Keyed by the exact URL string. It is created on first use by getBitmapCache and shared by
     * all callers in the process, so its contents outlive any one screen.
     */
    private static LruCache<String, Bitmap> bitmapCache;

    /**
     * Center-cropped load at half-screen width with no listener.
     */
    public static void loadImage(ImageView imageView, String url) {
        loadCrossFadeWithCallback(imageView, url, null);
    }

    /**
     * Circle-cropped load at half-screen width with no listener.
     */
    public static void loadPlain(ImageView imageView, String url) {
        loadWithCallback(imageView, url, null);
    }

    /**
     * Shows bg_white_two while loading and when the load fails. No transformation is set, so Glide
     * falls back to the view's own scale type.
     */
    public static void loadPlaceholder(ImageView imageView, String url) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext())
                .load(getModel(imageView.getContext(), url))
                .apply(RequestOptions.errorOf(R.drawable.bg_white_two)
                        .placeholder(R.drawable.bg_white_two));
        request.into(imageView);
    }

    public static void loadSizedPlain(ImageView imageView, String url, int sizeLength) {
        loadSizedWithCallback(imageView, url, sizeLength, null);
    }

    /**
     * The vector is inflated with the view's context theme, so theme attributes inside the
     * drawable resolve against that screen.
     */
    public static void setDrawableBackground(ImageView imageView, int drawableId) {
        Context context = imageView.getContext();
        Resources.Theme theme = context.getTheme();
        imageView.setBackground(VectorDrawableCompat.create(context.getResources(), drawableId, theme));
    }

    /**
     * Rounds corners by a fixed 4 dp after a center crop; the caller's value is passed on as the
     * radius parameter of loadResizedRoundedWithCallback.
     */
    public static void loadWithRounding(ImageView imageView, String url, int cornerPallValue) {
        loadResizedRoundedWithCallback(imageView, url, 4, cornerPallValue, null);
    }

    /**
     * All four corners rounded by 4 dp after a center crop.
     */
    public static void loadRounded(ImageView imageView, String url) {
        loadRoundedAll(imageView, url, 4);
    }

    /**
     * Same placeholder and error drawable as loadPlaceholder, plus a center crop and corners
     * rounded by cornerRadius dp.
     */
    public static void loadPlaceholderRounded(ImageView imageView, String url, int cornerRadius) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext())
                .load(getModel(imageView.getContext(), url))
                .apply(RequestOptions.errorOf(R.drawable.bg_white_two)
                        .placeholder(R.drawable.bg_white_two));
        // This second apply merges into the options set above, so the placeholder and error
        // drawable stay while the transforms are added.
        request.apply(new RequestOptions().transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new jp.wasabeef.glide.transformations.RoundedCornersTransformation(UiUtils.dpToPx(cornerRadius), 0)));
        request.into(imageView);
    }

    public static void loadWithoutSize(ImageView imageView, String url) {
        loadSizedWithCallback(imageView, url, -1, null);
    }

    /**
     * Tinted and circle-cropped at half-screen width, with no listener.
     */
    public static void loadTinted(ImageView imageView, String url) {
        loadTintedWithCallback(imageView, url, null);
    }

    public static void loadThumbnail(ImageView imageView, String url, int size) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(getModel(imageView.getContext(), url));
        request.apply(RequestOptions.placeholderOf(size));
        request.into(imageView);
    }

    public static void loadCropped(ImageView imageView, String url, int cornerPallValue) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(getModel(imageView.getContext(), url));
        request.apply(RequestOptions.errorOf(cornerPallValue));
        request.into(imageView);
    }

    public static void loadVideoPreview(ImageView previewView, String url, int cornerPallValue,
                                        int widthMargin) {
        Context context = previewView.getContext();

        RequestBuilder<Drawable> request = Glide.with(context)
                .load(getModel(previewView.getContext(), url));
        // Transforms run in order: center crop, then a ForegroundColorTransformation with the
        // transparent_black_video_preview color, then corner rounding by cornerPallValue dp, so
        // the rounding cuts the already colored image.
        request.apply(new RequestOptions()
                .transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new ForegroundColorTransformation(
                                android.support.v4.content.ContextCompat.getColor(context, R.color.transparent_black_video_preview)),
                        new jp.wasabeef.glide.transformations.RoundedCornersTransformation(UiUtils.dpToPx(cornerPallValue), 0)
                ).error(widthMargin));
        request.into(previewView);
    }

    /**
     * Unlike most helpers here, the caller chooses the size used for the resized URL; center crop,
     * no listener.
     */
    public static void loadWithSizeNoFade(final ImageView imageView, final String url,
                                          ImageUrlHelper.ImageSize imageSize) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(resolveModel(imageView.getContext(), url, imageSize));

        request.apply(RequestOptions.centerCropTransform());
        request.into(imageView);
    }

    /**
     * Center crop at half-screen width; timing goes to resultCallback only when it is non-null.
     */
    public static void loadCrossFadeWithCallback(final ImageView imageView,
                                                 final String url, final ResultCallback resultCallback) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext())
                .load(getModel(imageView.getContext(), url));
        request.apply(new RequestOptions().centerCrop());
        request.listener(createRequestListener(resultCallback));
        request.into(imageView);
    }

    public static void loadWithCallback(final ImageView imageView,
                                        final String url, final ResultCallback resultCallback) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext())
                .load(getModel(imageView.getContext(), url));
        request.apply(RequestOptions.circleCropTransform());
        request.listener(createRequestListener(resultCallback));
        request.into(imageView);
    }

    public static void loadTintedWithCallback(final ImageView imageView,
                                              final String url, final ResultCallback resultCallback) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext())
                .load(getModel(imageView.getContext(), url));
        // The color filter runs before the circle crop, so the tint covers the image before its
        // corners are cut away.
        request.apply(new RequestOptions().transforms(new jp.wasabeef.glide.transformations.ColorFilterTransformation(
                        android.support.v4.content.ContextCompat.getColor(imageView.getContext(), R.color.white_two_photo_tint)),
                new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
        request.listener(createRequestListener(resultCallback));
        request.into(imageView);
    }

    /**
     * Half-screen-width URL with a center crop.
     */
    public static void loadHalfScreen(final ImageView imageView, final String url) {
        loadWithSizeNoFade(imageView, url, ImageUrlHelper.ImageSize.HALF_SCREEN_WIDTH);
    }

    public static void loadSizedWithCallback(final ImageView imageView,
                                             final String url, final int size, final ResultCallback resultCallback) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext())
                .load(getModel(imageView.getContext(), url));
        request.apply(RequestOptions.circleCropTransform()
                .error(size)
                .placeholder(size));
        request.listener(createRequestListener(resultCallback));
        request.into(imageView);
    }

    public static pl.droidsonroids.gif.GifDrawable createGifDrawable(Context context, int drawableResId) {
        pl.droidsonroids.gif.GifDrawable drawable = null;
        // Throwable is caught rather than only IOException, so errors raised while decoding also
        // end in a null result; callers must check for null.
        try {
            drawable = new pl.droidsonroids.gif.GifDrawable(context.getResources(), drawableResId);
        } catch (Throwable e) {
            // the resource could not be decoded, null is returned
        }
        return drawable;
    }

    public static void loadBitmap(Context context, final String url, final BitmapCallback callback) {
        // Radius 0 gives square corners.
        loadBitmapWithRadius(context, url, 0, callback);
    }

    /**
     * Loads a full-screen-width bitmap, fits it with FitCenter, rounds corners by radius as given
     * in pixels (fetchBitmap converts from dp instead), caches it under url and hands it to the
     * callback.
     */
    public static void loadBitmapWithRadius(final Context context, final String url,
                                            int radius, final BitmapCallback callback) {
        RequestBuilder<Bitmap> request = Glide.with(context)
                .asBitmap();
        request.load(resolveModel(context, url, ImageUrlHelper.ImageSize.FULL_SCREEN_WIDTH));
        request.apply(new RequestOptions().transforms(new FitCenter(),
                new jp.wasabeef.glide.transformations.RoundedCornersTransformation(radius, 0)));

        // A SimpleTarget built without dimensions asks Glide for the original size of the image.
        request.into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
                // Cached before the callback runs, so code reacting to onLoaded can already find
                // the bitmap through loadFromCacheOrNetwork.
                getBitmapCache(context).put(url, resource);
                callback.onLoaded(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Failures are not cached, and the callback is told nothing about the cause.
                callback.onLoadFailed();
            }
        });
    }

    /**
     * Synchronous version of loadBitmapWithRadius that takes radius in dp and does not fill the
     * local cache.
     */
    public static Bitmap fetchBitmap(Context context, final String url, int radius) {
        try {
            RequestBuilder<Bitmap> request = Glide.with(context)
                    .asBitmap();
            request.load(resolveModel(context, url, ImageUrlHelper.ImageSize.FULL_SCREEN_WIDTH));
            request.apply(new RequestOptions().transforms(new FitCenter(),
                    new jp.wasabeef.glide.transformations.RoundedCornersTransformation(UiUtils.dpToPx(radius), 0)));
            // get blocks the calling thread until the load ends. Any exception, whether from a
            // failed load, an interruption or the thread Glide runs on, turns into a null return.
            return request.submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only the local LRU cache is touched; Glide's own memory and disk caches keep their copies.
     */
    public static void evictFromCache(Context context, String url) {
        getBitmapCache(context).remove(url);
    }

    public static void loadRoundedAll(ImageView imageView, String url, int cornerPallValue) {
        loadCroppedWithStrategy(imageView, url, cornerPallValue, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL);
    }

    /**
     * Rounds only the top two corners after the center crop.
     */
    public static void loadTopCropped(ImageView imageView, String url, int cornerPallValue) {
        loadCroppedWithStrategy(imageView, url, cornerPallValue, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP);
    }

    /**
     * Center crop at the caller's size, with no placeholder or listener.
     */
    public static void loadResized(ImageView previewView, String url, ImageUrlHelper.ImageSize imageSize) {

        RequestBuilder<Drawable> request = Glide.with(previewView.getContext())
                .load(resolveModel(previewView.getContext(), url, imageSize));
        request.apply(new RequestOptions().centerCrop());
        request.into(previewView);
    }

    public static void loadResizedRounded(ImageView imageView, final String url,
                                          int cornerPallValue, int radius) {
        loadResizedRoundedWithCallback(imageView, url, cornerPallValue, radius, null);
    }

    /**
     * A hit by exact URL string sets the stored bitmap at once. A miss goes through loadImage,
     * whose result is not added to this cache.
     */
    public static void loadFromCacheOrNetwork(ImageView imageView, String url) {
        Bitmap cache = getBitmapCache(imageView.getContext()).get(url);
        if (cache != null) {
            imageView.setImageBitmap(cache);
        } else {
            loadImage(imageView, url);
        }
    }

    /**
     * Created lazily on the first call, so the context matters only then. Repeated calls return
     * the same instance.
     */
    private static LruCache<String, Bitmap> getBitmapCache(Context context) {
        if (bitmapCache == null) {
            // Capacity is Glide's computed memory-cache size in bytes, and getSize counts each
            // bitmap by getByteCount, so eviction is by total bytes, not by number of entries.
            com.bumptech.glide.load.engine.cache.MemorySizeCalculator android = new com.bumptech.glide.load.engine.cache.MemorySizeCalculator.Builder(context)
                    .build();
            bitmapCache = new LruCache<String, Bitmap>(android.getMemoryCacheSize()) {
                @Override
                protected int getSize(Bitmap item) {
                    return item.getByteCount();
                }
            };
        }

        return bitmapCache;
    }

    /**
     * Default model for helpers that take no size: half-screen width.
     */
    private static Object getModel(Context context, final String url) {
        return resolveModel(context, url, ImageUrlHelper.ImageSize.HALF_SCREEN_WIDTH);
    }

    /**
     * cornerPallValue is the corner radius in dp, and radius is the value given to error and
     * placeholder.
     */
    public static void loadResizedRoundedWithCallback(ImageView previewView, final String url,
                                                      int cornerPallValue, int radius, final ResultCallback resultCallback) {
        RequestBuilder<Drawable> request = Glide.with(previewView.getContext())
                .load(getModel(previewView.getContext(), url));
        request.apply(new RequestOptions().transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new jp.wasabeef.glide.transformations.RoundedCornersTransformation(UiUtils.dpToPx(cornerPallValue), 0))
                .error(radius).placeholder(radius));
        request.listener(createRequestListener(resultCallback));
        request.into(previewView);
    }

    /**
     * Center crop, then rounds only the corners named by corners, with cornerPallValue in dp and
     * no margin.
     */
    public static void loadCroppedWithStrategy(ImageView imageView, String url,
                                               int cornerPallValue, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType corners) {
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(getModel(imageView.getContext(), url));
        request.apply(new RequestOptions().transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                new jp.wasabeef.glide.transformations.RoundedCornersTransformation(UiUtils.dpToPx(cornerPallValue), 0, corners)));
        request.into(imageView);
    }

    private static Object resolveModel(Context context, final String url, ImageUrlHelper.ImageSize imageSize) {
        if (isFileUri(url)) {
            return new File(Uri.parse(url).getPath());
        } else {
            return ImageUrlHelper.getResizedGlideUrl(context, url, imageSize);
        }
    }

    /**
     * Only the prefix is checked, so any string beginning with "file" matches; null or empty gives
     * false and goes to the URL branch.
     */
    private static boolean isFileUri(final String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("file");
    }

    // Reports the load duration and whether the image came from the memory cache.
    private static <T> com.bumptech.glide.request.RequestListener<T> createRequestListener(ResultCallback resultCallback) {
        // With no callback no listener is attached, and Glide then runs the request without one.
        if (resultCallback == null) {
            return null;
        }
        // The clock starts when the listener is built, just before into starts the request, so the
        // duration covers the whole load.
        final long startTime = System.currentTimeMillis();
        return new com.bumptech.glide.request.RequestListener<T>() {
            @Override
            public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, Target<T> target, boolean isFirstResource) {
                long duration = System.currentTimeMillis() - startTime;
                resultCallback.onError(duration, e);
                // Returning false lets Glide go on to update the target as usual, with the error
                // drawable here and with the image below.
                return false;
            }

            @Override
            public boolean onResourceReady(T resource, Object model, Target<T> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                long duration = System.currentTimeMillis() - startTime;
                resultCallback.onResult(duration, dataSource == com.bumptech.glide.load.DataSource.MEMORY_CACHE);
                return false;
            }
        };
    }

}
