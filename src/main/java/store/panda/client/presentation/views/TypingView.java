/*
 * Shows a three-dot typing indicator in which circles inflated from view_typing pulse one after
 * another, all driven by one repeating ValueAnimator. The animation is created when the view is
 * attached to a window and cancelled on detach, and setCircleColor tints all three circle
 * backgrounds.
 */
package store.panda.client.presentation.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import ru.pandao.client.R;

public class TypingView extends LinearLayout {

    /**
     * Filled by findViewById in initViews; the animation and setCircleColor use these three views
     * without null checks, so the layout must contain circle1 to circle3.
     */
    View firstCircle;

    View secondCircle;

    View thirdCircle;

    /**
     * Replaced by a new instance on each startAnimation call.
     */
    ValueAnimator animator;

    public TypingView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_typing, this);
        firstCircle = findViewById(R.id.circle1);
        secondCircle = findViewById(R.id.circle2);
        thirdCircle = findViewById(R.id.circle3);
    }

    public void startAnimation() {
        // One 600 ms pass covers 1.0 to 2.2 in four 0.3-wide windows. The first circle grows
        // 1.0→1.3 and then shrinks as 2.6−v (v=1.45 gives 1.15). The second does the same shifted
        // by 0.3 (v−0.3, then 2.9−v), and the third is shifted by 0.6 (v−0.6, then 3.2−v). Outside
        // its windows a circle keeps its last scale.
        animator = ValueAnimator.ofFloat(1f, 2.2f);
        animator.setDuration(600);
        // Each circle grows and then shrinks in turn
        animator.addUpdateListener(animation -> {
            float animatedValue = (float) animation.getAnimatedValue();
            if (animatedValue < 1.3) {
                firstCircle.setScaleX(animatedValue);
                firstCircle.setScaleY(animatedValue);
            } else if (animatedValue >= 1.3 && animatedValue < 1.6) {
                firstCircle.setScaleX((1.3f - animatedValue) + 1.3f);
                firstCircle.setScaleY((1.3f - animatedValue) + 1.3f);
            }

            if (animatedValue >= 1.3 && animatedValue < 1.6) {
                secondCircle.setScaleX(animatedValue - 0.3f);
                secondCircle.setScaleY(animatedValue - 0.3f);
            } else if (animatedValue >= 1.6 && animatedValue < 1.9) {
                secondCircle.setScaleX((1.6f - animatedValue) + 1.3f);
                secondCircle.setScaleY((1.6f - animatedValue) + 1.3f);
            }

            if (animatedValue >= 1.6 && animatedValue < 1.9) {
                thirdCircle.setScaleX(animatedValue - 0.6f);
                thirdCircle.setScaleY(animatedValue - 0.6f);
            } else if (animatedValue >= 1.9 && animatedValue < 2.2) {
                thirdCircle.setScaleX((1.9f - animatedValue) + 1.3f);
                thirdCircle.setScaleY((1.9f - animatedValue) + 1.3f);
            }
        });
        // Restarting from 1.0 makes the first circle grow again right after the third finishes
        // shrinking.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();

    }

    /**
     * Cancels first and then drops the listeners; the circles stay at whatever scale the last
     * frame set.
     */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
        }
    }

    /**
     * Creates a fresh animator on each attach, and the matching stop on detach keeps a re-attached
     * view from driving the circles twice.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * SRC_ATOP recolours only the drawn pixels of each background, so the circle shapes keep their
     * outlines.
     */
    public void setCircleColor(int color) {
        firstCircle.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        secondCircle.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        thirdCircle.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    public TypingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TypingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
