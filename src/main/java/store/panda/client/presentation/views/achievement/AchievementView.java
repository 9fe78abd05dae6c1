/*
 * A square achievement badge that layers an AchievementProgressView under an ImageView showing a
 * placeholder. Colours, padding and clickability are read from XML attributes and pushed into the
 * progress view during construction. Later calls for progress, achieved state, ring display and
 * visibility are forwarded to the children.
 */
package store.panda.client.presentation.views.achievement;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;


import ru.pandao.client.R;

public class AchievementView extends RelativeLayout {


    /**
     * Opaque white, also used as the fallback for the progress background colour.
     */
    private static final int DEFAULT_PROGRESS_COLOR = Color.argb(255, 255, 255, 255);
    /**
     * Alpha is 0, so the achieved fill is invisible unless the attribute sets a colour.
     */
    private static final int DEFAULT_BACKGROUND_COLOR = Color.argb(0, 57, 255, 20);
    private int achievementBackgroundColor;
    private int progressColor;
    private int progressPadding;
    private int progressBackgroundColor;
    private AchievementProgressView progressView;
    private boolean clickable;

    private ImageView imageView;

    public AchievementView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public AchievementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Defaults are assigned only inside this branch. With null attributes the colours and
            // padding stay 0 and the view is not clickable; 0 as a colour is fully transparent.
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AchievementView, 0, 0);
            try {
                progressColor = ta.getColor(R.styleable.AchievementView_achievementProgressColor, DEFAULT_PROGRESS_COLOR);
                progressBackgroundColor = ta.getColor(R.styleable.AchievementView_achievementProgressBackgroundColor, DEFAULT_PROGRESS_COLOR);
                achievementBackgroundColor = ta.getColor(R.styleable.AchievementView_achievementBackgroundColor, DEFAULT_BACKGROUND_COLOR);
                clickable = ta.getBoolean(R.styleable.AchievementView_achievementClickable, false);
                // The dimension is truncated to whole pixels, so 7.9 becomes 7.
                progressPadding = (int) ta.getDimension(R.styleable.AchievementView_achievementProgressPadding, 0);
            } finally {
                ta.recycle();
            }
        }

        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The same AttributeSet is given to both children, so they also read the standard view
        // attributes in it.
        progressView = new AchievementProgressView(context, attrs);
        progressView.setProgressColor(progressColor);
        progressView.setProgressPadding(progressPadding);
        progressView.setProgressBackgroundColor(progressBackgroundColor);
        progressView.setAchievementBackgroundColor(achievementBackgroundColor);
        progressView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        addView(progressView);

        imageView = new ImageView(context, attrs);
        imageView.setImageResource(R.drawable.ic_achievement_placeholder);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The padding matches the ring width, so the image sits inside the ring. The image is
        // added after the progress view and is drawn above it.
        imageView.setPadding(progressPadding, progressPadding, progressPadding, progressPadding);

        if (clickable) {
            // Resolves the theme's borderless selectable background to a resource id. The fallback
            // is 0, which leaves no background.
            TypedArray attributes = imageView.getContext().obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
            imageView.setBackgroundResource(attributes.getResourceId(0, 0));
            attributes.recycle();
        }

        addView(imageView);
    }

    public void setProgress(float progress, boolean animated) {
        progressView.setProgress(progress, animated);
    }

    public void setAchieved(boolean visible) {
        progressView.setAchieved(visible);
    }


    public void setShowProgress(boolean show) {
        progressView.setShowProgress(show);
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Ends with the smaller of the measured width and height on both sides, so the badge is
     * square.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        imageView.setVisibility(visibility);
        progressView.setVisibility(visibility);
    }
}
