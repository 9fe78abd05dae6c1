package store.panda.client.presentation.views.slidetounlock.attrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import slider.unlock.attr.Styleable;

import store.panda.client.presentation.views.slidetounlock.config.SlideStyle;

/**
 * Reads the view's XML attributes into a SlideStyle. Any attribute that is missing falls back to
 * the default given here.
 */
public class SlideToUnlockAttributesParser {

    public static SlideStyle parseAttributes(Context context, AttributeSet attrs) {
        SlideStyle.SlideStyleBuilder builder = new SlideStyle.SlideStyleBuilder();

        // The indexes below are positions in this styleable array, not resource ids.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.SlideToUnlockView, 0, 0);

        builder.setBackgroundColor(a.getColor(6, 0xFF0000FF));
        builder.setThumbColor(a.getColor(1, 0xFF0000FF));
        builder.setInnerColor(a.getColor(3, 0xFFFFFFFF));
        // Text is set only when present; otherwise the builder's default applies.
        if (a.hasValue(7)) {
            builder.setText(a.getText(7).toString());
        }
        builder.setTextColor(a.getColor(8, 0xFFFFFFFF));
        // The default of 10 is in pixels.
        builder.setStrokeWidth(a.getDimensionPixelSize(0, 10));
        builder.setShowShadow(a.getBoolean(4, false));

        // Drawables are rasterized once at their intrinsic size.
        if (a.hasValue(2)) {
            Drawable thumbDrawable = a.getDrawable(2);

            if (thumbDrawable != null) {
                Bitmap thumbIcon = toBitmap(thumbDrawable);
                builder.setThumbIcon(thumbIcon);
            }
        }

        if (a.hasValue(5)) {
            Drawable backgroundDrawable = a.getDrawable(5);

            if (backgroundDrawable != null) {
                Bitmap backgroundImage = toBitmap(backgroundDrawable);
                builder.setTrackImage(backgroundImage);
            }
        }

        // Recycled only after every read; the array must not be read after this.
        a.recycle();

        return builder.build();
    }

    /**
     * A drawable with no intrinsic size reports -1, and createBitmap throws for a size of zero or
     * less.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
