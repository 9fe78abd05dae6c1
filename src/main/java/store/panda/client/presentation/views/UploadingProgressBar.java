/*
 * Draws a circular upload indicator with two modes: a determinate pie wedge that sweeps clockwise
 * from the top over a translucent disc, and an indeterminate mode that fades a progress-coloured
 * disc out under a drawable. animateProgress moves the wedge from its current angle to a new
 * fraction and cancels any running animation first. completeThenLoop fills the circle and then
 * starts a single 500 ms fade. Colours and the drawable come from styled attributes in
 * initAttributes, and onSizeChanged sizes the drawing bounds.
 */
package store.panda.client.presentation.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import android.support.v7.content.res.AppCompatResources;

import ru.pandao.client.R;

public class UploadingProgressBar extends View {

    /**
     * Opaque white for progress, and black at alpha 100 of 255 for the track disc.
     */
    private static final int DEFAULT_PROGRESS_COLOR = Color.argb(255, 255, 255, 255);
    private static final int DEFAULT_BACKGROUND_COLOR = Color.argb(100, 0, 0, 0);

    private Paint backgroundPaint;
    private Paint progressPaint;

    private RectF bounds;

    private boolean indeterminate;
    private Drawable indeterminateDrawable;

    private ValueAnimator indeterminateAnimator;
    /**
     * Runs from 0 to 1 during the fade; the disc alpha is 255×(1−fraction), so 0.5 gives 127.
     */
    private float indeterminateFraction;

    private ValueAnimator progressAnimator;
    // Progress as a sweep angle in degrees
    private float progress;

    /**
     * Set in onSizeChanged and zero before the first layout, when the circles have zero radius.
     */
    private int width;
    private int height;

    public UploadingProgressBar(Context context) {
        super(context);

        initAttributes(context, null, 0);
    }

    /**
     * Applies a frame only when its value is more than 0.01 from the progress field or reaches an
     * end value that field does not equal; after completeThenLoop the field is near 360, far from
     * any value in 0..1, so frames are applied.
     */
    private void startIndeterminateAnimation() {
        indeterminateAnimator = ValueAnimator.ofFloat(0, 1);
        indeterminateAnimator.setDuration(500);
        indeterminateAnimator.setInterpolator(new LinearInterpolator());
        indeterminateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float newAngle = (float) animation.getAnimatedValue();
                if ((Math.abs(progress - newAngle) > 0.01f)
                        || (Float.compare(newAngle, 1f) == 0 && Float.compare(progress, 1f) != 0)
                        || (Float.compare(newAngle, 0f) == 0 && Float.compare(progress, 0f) != 0)) {
                    indeterminateFraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            }
        });
        // Set before start so the next onDraw switches to the fading disc and drawable.
        indeterminate = true;
        indeterminateAnimator.start();
    }

    /**
     * A fraction of 1 means 360°; the fade starts only from this animation's end callback.
     */
    public void completeThenLoop() {
        animateProgress(1f, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startIndeterminateAnimation();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (indeterminate) {
            // In indeterminate mode the disc uses the progress colour with a fading alpha, and the
            // drawable covers the full view bounds set in onSizeChanged.
            progressPaint.setAlpha((int)(255 * (1 - indeterminateFraction)));
            // Centre and radius use integer division, so a 100×80 view gives centre (50, 40) and
            // radius 40.
            canvas.drawCircle(width / 2, height / 2, Math.min(height / 2, width / 2), progressPaint);
            canvas.translate(0, 0);
            indeterminateDrawable.draw(canvas);
        } else {
            progressPaint.setAlpha(255);
            canvas.drawCircle(width / 2, height / 2, Math.min(height / 2, width / 2), backgroundPaint);
            // Starting at -90° puts the wedge's origin at 12 o'clock, and useCenter=true makes it
            // a pie slice; because bounds fill the whole view, a non-square view gives an
            // elliptical wedge over a round disc.
            canvas.drawArc(bounds, -90.0f, progress, true, progressPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        bounds.set(0, 0, width, height);
        indeterminateDrawable.setBounds(0, 0, width, height);
    }

    /**
     * Takes a fraction, not degrees: 0.25 animates the wedge to 90°.
     */
    public void setProgress(float progress) {
        animateProgress(progress, null);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        bounds = new RectF();
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);

        if (attrs != null) {
            // The try/finally recycles the TypedArray even if a colour read throws.
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    R.styleable.UploadingProgressBar,
                    defStyleAttr,
                    0);
            try {
                int progressColor = a.getColor(R.styleable.UploadingProgressBar_uploadColorProgress, DEFAULT_PROGRESS_COLOR);
                progressPaint.setColor(progressColor);

                int backgroundColor = a.getColor(R.styleable.UploadingProgressBar_uploadColorTrack, DEFAULT_BACKGROUND_COLOR);
                backgroundPaint.setColor(backgroundColor);

                // Below Lollipop the drawable is loaded by resource id through AppCompatResources
                // instead of TypedArray.getDrawable; -1 marks an absent attribute.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    indeterminateDrawable = a.getDrawable(R.styleable.UploadingProgressBar_uploadIndeterminateDrawable);
                } else {
                    int drawableResId = a.getResourceId(R.styleable.UploadingProgressBar_uploadIndeterminateDrawable, -1);
                    if (drawableResId != -1) {
                        indeterminateDrawable = AppCompatResources.getDrawable(context, drawableResId);
                    }
                }
            } finally {
                a.recycle();
            }
        }
    }

    public UploadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs, 0);
    }

    public UploadingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * defStyleRes goes only to the superclass; initAttributes receives 0 for it.
     */
    public UploadingProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Jumps to an empty determinate circle at once, without animating.
     */
    public void resetProgress() {
        indeterminate = false;
        progress = 0;
        invalidate();
    }

    /**
     * Duration scales with the angle change, a full turn taking 1000 ms, so going from 90° to 270°
     * takes 500 ms and an unchanged angle takes 0 ms.
     */
    public void animateProgress(float progress, AnimatorListenerAdapter adapter) {
        if (progressAnimator != null && progressAnimator.isStarted()) {
            progressAnimator.cancel();
        }

        if (indeterminateAnimator != null && indeterminateAnimator.isStarted()) {
            indeterminateAnimator.cancel();
        }

        indeterminate = false;
        // The parameter is a 0–1 fraction, while this.progress holds degrees; the parameter
        // shadows the field, hence the qualified access below.
        float angle = progress * 360;
        progressAnimator = ValueAnimator.ofFloat(this.progress, angle);
        int duration = (int) (Math.abs(angle - this.progress) / 360 * 1000);
        progressAnimator.setDuration(duration);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float newAngle = (float) animation.getAnimatedValue();
                // Skips frames that move less than half a degree, but applies 0 and 360 whenever
                // the field differs from them, so a full or empty circle is drawn exactly.
                if ((Math.abs(UploadingProgressBar.this.progress - newAngle) > 0.5f)
                        || (Float.compare(newAngle, 360f) == 0 && Float.compare(UploadingProgressBar.this.progress, 360f) != 0)
                        || (Float.compare(newAngle, 0f) == 0 && Float.compare(UploadingProgressBar.this.progress, 0f) != 0)) {
                    UploadingProgressBar.this.progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            }
        });
        // The optional listener lets callers such as completeThenLoop act when the sweep ends.
        if (adapter != null) progressAnimator.addListener(adapter);
        progressAnimator.start();
    }
}
