/*
 * Paints a rectangle of one color over the whole of each image Glide passes in, drawing straight
 * onto the incoming bitmap and returning that same bitmap. The cache key combines the class id
 * with the color, so results for different colors are cached apart.
 */
package store.panda.client.presentation.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class ForegroundColorTransformation extends BitmapTransformation {

    private static final byte[] transformationId = "store.panda.client.presentation.util.ForegroundColorTransformation".getBytes(Charset.forName("UTF-8"));
    private final int color;

    public ForegroundColorTransformation(int color) {
        this.color = color;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap b, int width, int height) {
        Canvas canvas = new Canvas(b);

        RectF rect = new RectF();
        Paint colorPaint = new Paint();
        colorPaint.setColor(color);
        rect.set(0, 0, b.getWidth(), b.getHeight());
        canvas.drawRect(rect, colorPaint);

        return b;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(transformationId);
        // The color goes in as four big-endian bytes, so 0xFF000000 and 0x000000FF give different
        // keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(color).array());
    }
}
