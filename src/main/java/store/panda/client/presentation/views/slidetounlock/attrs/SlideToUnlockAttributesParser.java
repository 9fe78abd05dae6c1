/*
 * Turns a SlideToUnlockView's XML attributes into a SlideStyle. Colors, text, stroke width and the
 * shadow flag are read with fixed defaults. Optional drawables for the thumb icon and track image
 * are rasterized to bitmaps so that drawing code works with plain Bitmaps. The typed array is
 * recycled before the style is built.
 */
package store.panda.client.presentation.views.slidetounlock.attrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import ru.pandao.client.R;

import store.panda.client.presentation.views.slidetounlock.config.SlideStyle;

public class SlideToUnlockAttributesParser {

    public static SlideStyle parseAttributes(Context context, AttributeSet attrs) {
        SlideStyle.SlideStyleBuilder builder = new SlideStyle.SlideStyleBuilder();

        // Styled attributes are obtained with no default style attribute or resource, so only the
        // XML attributes and the theme supply values.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlideToUnlockView, 0, 0);

        builder.setBackgroundColor(a.getColor(R.styleable.SlideToUnlockView_slideBackgroundColor, 0xFF0000FF));
        builder.setThumbColor(a.getColor(R.styleable.SlideToUnlockView_slideThumbColor, 0xFF0000FF));
        builder.setInnerColor(a.getColor(R.styleable.SlideToUnlockView_slideInnerColor, 0xFFFFFFFF));
        // The text is set only when the attribute is present, leaving the builder's own default
        // otherwise.
        if (a.hasValue(R.styleable.SlideToUnlockView_slideText)) {
            builder.setText(a.getText(R.styleable.SlideToUnlockView_slideText).toString());
        }
        builder.setTextColor(a.getColor(R.styleable.SlideToUnlockView_slideTextColor, 0xFFFFFFFF));
        // The default of 10 is in pixels, not dp, because getDimensionPixelSize returns the
        // fallback unchanged.
        builder.setStrokeWidth(a.getDimensionPixelSize(R.styleable.SlideToUnlockView_slideStrokeWidth, 10));
        builder.setShowShadow(a.getBoolean(R.styleable.SlideToUnlockView_slideShowShadow, false));

        if (a.hasValue(R.styleable.SlideToUnlockView_slideThumbIcon)) {
            Drawable thumbDrawable = a.getDrawable(R.styleable.SlideToUnlockView_slideThumbIcon);

            if (thumbDrawable != null) {
                Bitmap thumbIcon = toBitmap(thumbDrawable);
                builder.setThumbIcon(thumbIcon);
            }
        }

        if (a.hasValue(R.styleable.SlideToUnlockView_slideTrackImage)) {
            Drawable backgroundDrawable = a.getDrawable(R.styleable.SlideToUnlockView_slideTrackImage);

            if (backgroundDrawable != null) {
                Bitmap backgroundImage = toBitmap(backgroundDrawable);
                builder.setTrackImage(backgroundImage);
            }
        }

        // Must come after every read, because the TypedArray cannot be used once recycled.
        a.recycle();

        return builder.build();
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // The drawable must report a positive intrinsic width and height, because
        // Bitmap.createBitmap rejects zero or negative sizes. The drawable is then stretched to
        // fill the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
