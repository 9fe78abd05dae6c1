/*
 * Renders a circular progress ring, with an optional filled centre, into an offscreen bitmap and
 * draws that bitmap in onDraw. Every setter stores its value and calls refresh, which rebuilds all
 * bitmaps and invalidates once the view has a non-zero size. onSizeChanged builds them the first
 * time. Progress is a fraction of a full turn, set directly or by a ValueAnimator whose every
 * frame triggers a rebuild.
 */
package store.panda.client.presentation.views.achievement;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class AchievementProgressView extends View {

    /**
     * These are layers the size of the view. The ring and mask are composited into resultBitmap,
     * which is the only bitmap onDraw shows.
     */
    private Bitmap ringBitmap;
    private Bitmap maskBitmap;
    private Bitmap resultBitmap;

    private RectF arcBounds;
    private RectF innerBounds;

    private ValueAnimator progressAnimator;
    private float progress;

    private Paint maskPaint = new Paint();
    private Paint progressPaint = new Paint();
    private Paint achievementPaint = new Paint();
    private Paint progressBackgroundPaint = new Paint();

    private boolean achieved;
    private boolean showProgress;
    private int viewWidth;
    private int viewHeight;
    private int progressPadding;

    public AchievementProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcBounds = new RectF();
        innerBounds = new RectF();

        progressPaint.setAntiAlias(true);
        maskPaint.setAntiAlias(true);
        achievementPaint.setAntiAlias(true);
        progressBackgroundPaint.setAntiAlias(true);

        // SRC_OUT keeps the source only where the destination is transparent and drops the
        // destination. Drawing the mask over the ring therefore leaves the mask visible outside
        // the inner disc and clears the disc itself.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
    }

    private void refresh() {
        // Skipped until the first layout gives a size, because a bitmap cannot be created with
        // zero width or height. Values set before then are picked up by onSizeChanged.
        if (viewWidth > 0 && viewHeight > 0) {
            createBitmaps();
            invalidate();
        }
    }

    public void setProgress(float newProgress, boolean animated) {

        // Cancelling first stops an earlier animation from writing progress alongside the new one.
        // Progress keeps whatever value it last reached, and the new animation starts from there.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }

        if (animated) {
            progressAnimator = ValueAnimator.ofFloat(progress, newProgress);
            // The duration scales with the distance: a full sweep from 0 to 1 takes 3000 ms, 0.25
            // to 0.75 takes 1500 ms, and equal start and end values give 0 ms.
            progressAnimator.setDuration((long) (3000 * Math.abs(newProgress - progress)));
            progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                    progress = (Float) valueAnimator.getAnimatedValue();
                    refresh();
                }
            });
            progressAnimator.start();
        } else {
            progress = newProgress;
            refresh();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(resultBitmap, 0, 0, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        if (viewWidth > 0 && viewHeight > 0) {
            // Rebuilds only when no bitmap exists yet or when its size differs from the new one.
            if (resultBitmap == null || resultBitmap.getWidth() !=  viewWidth || resultBitmap.getHeight() !=  viewHeight) {
                createBitmaps();
            }
        }
    }

    public void setAchievementBackgroundColor(int achievementBackgroundColor) {
        achievementPaint.setColor(achievementBackgroundColor);
        refresh();
    }

    public void setProgressBackgroundColor(int progressBackgroundColor) {
        progressBackgroundPaint.setColor(progressBackgroundColor);
        refresh();
    }

    public void setProgressColor(int progressColor) {
        progressPaint.setColor(progressColor);
        refresh();
    }

    public void setProgressPadding(int progressPadding) {
        this.progressPadding = progressPadding;
        refresh();
    }

    public void setShowProgress(boolean show) {
        this.showProgress = show;
        refresh();
    }

    private void createBitmaps() {
        arcBounds.set(0, 0, viewWidth, viewHeight);
        innerBounds.set(progressPadding, progressPadding, Math.max(viewWidth - progressPadding, progressPadding), Math.max(viewHeight - progressPadding, progressPadding));

        if (maskBitmap != null) {
            maskBitmap.recycle();
        }

        if (ringBitmap != null) {
            ringBitmap.recycle();
        }

        if (resultBitmap != null) {
            resultBitmap.recycle();
        }

        resultBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);

        Canvas resultCanvas = new Canvas(resultBitmap);

        // The ring is drawn only when it is turned on and has a non-zero width. progressPadding is
        // the width of the band between the outer circle and the inner disc.
        if (showProgress && Float.compare(progressPadding, 0) != 0) {

            maskBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
            ringBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);

            Canvas maskCanvas = new Canvas(maskBitmap);
            Canvas ringCanvas = new Canvas(ringBitmap);

            // The mask is the full outer circle in the background colour, then a wedge in the
            // progress colour that starts at twelve o'clock and sweeps clockwise by progress * 360
            // degrees. For example, progress 0.25 gives a quarter turn of 90 degrees.
            maskCanvas.drawCircle(viewWidth / 2, viewHeight / 2, Math.min(viewWidth / 2, viewHeight / 2), progressBackgroundPaint);
            maskCanvas.drawArc(arcBounds, -90, progress * 360, true, progressPaint);


            // Example: a 100 by 100 view with padding 8 gives centre (50, 50), outer radius 50 and
            // inner radius 42, so the visible ring is 8 pixels wide once the mask is applied.
            ringCanvas.drawCircle(viewWidth / 2, viewHeight / 2, Math.min(viewWidth / 2, viewHeight / 2) - progressPadding, progressPaint);
            resultCanvas.drawBitmap(ringBitmap, 0, 0, null);
            resultCanvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        }

        // Fills the inner disc after the ring, so it sits on top. It also shows when the ring is
        // turned off.
        if (achieved) {
            resultCanvas.drawCircle(viewWidth / 2, viewHeight / 2, Math.min(viewWidth / 2, viewHeight / 2) - progressPadding, achievementPaint);
        }
    }

    public void setAchieved(boolean achieved) {
        this.achieved = achieved;
        refresh();
    }
}
