/*
 * Floating action button that the user can drag within borders and that snaps to the nearest
 * screen corner when released. The top border is the bottom of an optional top anchor view. The
 * bottom border is the lowest of the screen, the bottom anchor view and any attached snackbar,
 * with the button margins kept as insets. Releasing stores the chosen corner in shared preferences
 * as a code from 0 to 3; restoreSavedAnchor jumps back to it and snaps to the nearest corner again
 * after 200 ms. hide and show work through alpha rather than visibility.
 */
package store.panda.client.presentation.views;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;


import ru.pandao.client.R;

public class PandaoFloatingButton extends FloatingActionButton {

    public enum IconState {
        ACTIVE,
        DEFAULT
    }

    private int screenWidth;
    private int screenHeight;
    private int statusBarHeight;

    private int skyBlueColor;
    private int tangerineColor;

    private SharedPreferences preferences;

    private Snackbar.SnackbarLayout snackbarLayout;
    private Paint badgePaint;

    private Runnable anchorRunnable;

    /**
     * Resource ids read from the anchorBottom and anchorTop attributes, or 0 when absent. The
     * matching views are resolved in onAttachedToWindow.
     */
    private int bottomAnchorId;
    private int topAnchorId;

    private View topAnchorView;
    private View bottomAnchorView;
    /**
     * Copied from the layout params on attach and kept as insets from every border. They stay 0
     * when the params carry no margins.
     */
    private int bottomMargin;
    private int topMargin;
    private int leftMargin;
    private int rightMargin;

    public PandaoFloatingButton(Context context) {
        super(context);
        init(context, null);
    }

    public PandaoFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PandaoFloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Order matters here: the badge paint and colours must exist before setIconState draws the
     * first icon, and the screen size must be read before any drag or snap uses it.
     */
    private void init(Context context, AttributeSet attrs) {
        statusBarHeight = getStatusBarHeight();
        badgePaint = new Paint();
        badgePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        skyBlueColor = ContextCompat.getColor(context, R.color.dark_sky_blue);
        tangerineColor = ContextCompat.getColor(getContext(), R.color.tangerine);
        preferences = context.getSharedPreferences("pandao_floating_pref_file", Context.MODE_PRIVATE);
        setOnTouchListener(new DragTouchListener());
        readScreenSize(context);
        readAnchorAttributes(context, attrs);
        setIconState(IconState.DEFAULT);
    }

    /**
     * Each call rasterizes a fresh copy of the filter icon, so an ACTIVE badge is not carried over
     * onto a later DEFAULT icon.
     */
    public void setIconState(IconState filterState) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_filters_white);
        Bitmap bitmap = drawableToBitmap(drawable);

        if (filterState == IconState.ACTIVE) {
            drawBadge(bitmap);
        }

        setImageBitmap(bitmap);
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status bar height dimension. If that id is not found, the height
        // stays 0 and the borders are not shifted.
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = this.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    // Two concentric circles in the top right corner of the icon
    private void drawBadge(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        // The radius is a quarter of the width. For a 48 px bitmap the outer circle has radius 12,
        // centred at (36, 12), touching the top and right edges; with integer division the inner
        // circle gets 12 / 3 * 2 = 8.
        int radius = bitmap.getWidth() / 2 / 2;
        badgePaint.setColor(skyBlueColor);
        canvas.drawCircle(bitmap.getWidth() - radius, radius, radius, badgePaint);
        int smallRadius = radius / 3 * 2;
        badgePaint.setColor(tangerineColor);
        canvas.drawCircle(bitmap.getWidth() - radius, radius, smallRadius, badgePaint);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        // Uses the intrinsic size, so the drawable must report a positive width and height.
        final Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bmp);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bmp;
    }

    private void readScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point screenPoint = new Point();
        // Display size in pixels; drag limits and corner points are computed against it rather
        // than against the parent's size.
        display.getSize(screenPoint);
        screenWidth = screenPoint.x;
        screenHeight = screenPoint.y;
    }

    private void readAnchorAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PandaoFloatingButton, 0, 0);
        bottomAnchorId = typedArray.getResourceId(R.styleable.PandaoFloatingButton_anchorBottom, 0);
        topAnchorId = typedArray.getResourceId(R.styleable.PandaoFloatingButton_anchorTop, 0);
        // Recycled right after reading, as TypedArray requires.
        typedArray.recycle();
    }

    @Override
    public void hide() {
        // The button stays laid out and keeps its place; it only turns transparent and stops
        // taking clicks, which isShown detects through alpha.
        setEnabled(false);
        setClickable(false);
        setAlpha(0.0f);
    }

    @Override
    public void show() {
        setEnabled(true);
        setClickable(true);
        setAlpha(1.0f);
    }

    @Override
    public boolean isShown() {
        // True only at full opacity, so any partial alpha counts as hidden.
        return Math.abs(1.0f - getAlpha()) <= Float.MIN_NORMAL;
    }

    // Anchor states: 0 - bottom right, 1 - bottom left, 2 - top right, 3 - top left, other - nearest edge
    private void moveToAnchor(boolean shouldStore, int anchor) {
        // Both borders are read fresh on each call, so a snackbar set or cleared in the meantime
        // shifts the bottom target.
        float topY = getTopBorderY();
        float bottomY = getBottomBorderY();

        // The width serves as both width and height, so the button is treated as square.
        int viewSize = getWidth();

        float currentButtonCenterX = getX() + viewSize / 2;

        float leftPoint = leftMargin;
        float rightPoint = screenWidth - rightMargin - viewSize;
        float topPoint = topY + topMargin;
        float bottomPoint = bottomY - bottomMargin - viewSize;

        // This nearest-edge default is used for any anchor outside 0 to 3. On a 1080 px wide
        // screen a centre at x 700 goes right, and isInUpperHalf picks top or bottom.
        float newX = currentButtonCenterX < screenWidth / 2 ? leftPoint : rightPoint;
        float newY = isInUpperHalf() ? topPoint : bottomPoint;

        switch (anchor) {
            case 0:
                newX = rightPoint;
                newY = bottomPoint;
                break;
            case 1:
                newX = leftPoint;
                newY = bottomPoint;
                break;
            case 2:
                newX = rightPoint;
                newY = topPoint;
                break;
            case 3:
                newX = leftPoint;
                newY = topPoint;
                break;
        }

        setPosition(shouldStore, newX, newY);

        if (shouldStore) {
            int aState = 0;

            // Maps the final point back to the codes the switch uses: left and top gives 3, left
            // alone 1, top alone 2, otherwise 0. The exact comparison works because newX and newY
            // were assigned from these same points.
            if (Math.abs(newX - leftPoint) < Float.MIN_NORMAL) {
                if (Math.abs(newY - topPoint) < Float.MIN_NORMAL) {
                    aState = 3;
                } else {
                    aState = 1;
                }
            } else {
                if (Math.abs(newY - topPoint) < Float.MIN_NORMAL) {
                    aState = 2;
                }
            }

            saveAnchorState(aState);
        }
    }

    private void saveAnchorState(int anchorState) {
        // apply writes in the background. applySavedAnchor reads the value back with a default of
        // 0, which is bottom right.
        preferences.edit().putInt("anchor_state", anchorState).apply();
    }

    private void setPosition(boolean shouldStore, float x, float y) {
        if (shouldStore) {
            // Moves that are stored animate; restores and delayed snaps jump at once.
            animate().x(x).y(y);
        } else {
            setX(x);
            setY(y);
        }
    }

    public void restoreSavedAnchor() {
        applySavedAnchor();
    }

    /**
     * While a snackbar is set, its window position caps the bottom border so the button stays
     * above it; clearSnackbar removes that cap.
     */
    public void setSnackbarLayout(Snackbar.SnackbarLayout snackbarLayout) {
        this.snackbarLayout = snackbarLayout;
    }

    public void clearSnackbar() {
        this.snackbarLayout = null;
    }

    private float getBottomBorderY() {
        // Starts from the screen height minus the status bar, then keeps the smallest of that and
        // any anchor or snackbar top.
        float topY = screenHeight - statusBarHeight;

        View bottomView = bottomAnchorView;

        int[] xyTree = new int[2];
        if (bottomView instanceof AHBottomNavigation) {
            // The bottom navigation is measured in window coordinates and moved up by the status
            // bar height. Any other bottom view uses getY, which is relative to its own parent.
            bottomView.getLocationInWindow(xyTree);
            topY = Math.min(topY, xyTree[1] - statusBarHeight);
        } else if (bottomView != null) {
            topY = Math.min(topY, bottomView.getY());
        }

        if (snackbarLayout != null) {
            snackbarLayout.getLocationInWindow(xyTree);
            topY = Math.min(topY, xyTree[1] - statusBarHeight);
        }

        return topY;
    }

    private float getTopBorderY() {
        View topView = topAnchorView;

        if (topView != null) {
            // The border is the anchor's bottom edge relative to its parent. Without a top anchor
            // the button may go up to 0.
            return topView.getBottom();
        }

        return 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        readMargins();
        View rootView = getRootView();
        // Inside an Activity the anchors are searched in the whole window's decor view, so they
        // can sit outside this button's own hierarchy.
        if (getContext() instanceof Activity) {
            rootView = ((Activity) getContext()).getWindow().getDecorView();
        }
        topAnchorView = rootView.findViewById(topAnchorId);
        bottomAnchorView = rootView.findViewById(bottomAnchorId);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes any pending delayed snap so it does not run on a detached view.
        cancelPendingAnchor();
        super.onDetachedFromWindow();
    }

    private void readMargins() {
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
            bottomMargin = layoutParams.bottomMargin;
            topMargin = layoutParams.topMargin;
            leftMargin = layoutParams.leftMargin;
            rightMargin = layoutParams.rightMargin;
        }
    }

    private void applySavedAnchor() {
        // Jumps to the stored corner, then after 200 ms picks the nearest corner again from the
        // borders as they are at that moment, without saving. Any earlier pending snap is removed
        // first, so repeated calls leave only one.
        moveToAnchor(false, preferences.getInt("anchor_state", 0));

        cancelPendingAnchor();
        show();

        anchorRunnable = this::snapToEdge;
        postDelayed(anchorRunnable, 200);
    }

    public void snapToEdge() {
        moveToAnchor(false, -1);
    }

    public void restoreIfShown() {
        if (isShown()) {
            applySavedAnchor();
        }
    }

    public boolean isInUpperHalf() {
        // The centre is measured from the top border. With a top border of 100, a bottom border of
        // 1700 and a 150 px button at y 700, centerY = 700 + 75 - 100 = 675, which is less than
        // 1600 / 2 = 800, so the result is true.
        float centerY = getY() + getWidth() / 2 - getTopBorderY();
        return centerY < (getBottomBorderY() - getTopBorderY()) / 2;
    }

    private void cancelPendingAnchor() {
        if (anchorRunnable != null) {
            removeCallbacks(anchorRunnable);
        }
    }

    /**
     * Drag handling: down records the grab offset, move clamps the button inside the borders, and
     * up or cancel snaps it to a corner with animation and stores that corner.
     */
    private class DragTouchListener implements OnTouchListener {

        private float offsetX;
        private float offsetY;

        private Point downPoint;

        private boolean moved;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int viewSize = PandaoFloatingButton.this.getWidth();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onActionDown(event);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    onDrag(event, viewSize);
                    return true;
                case MotionEvent.ACTION_UP:
                    onActionUp(event, viewSize);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    moveToAnchor(true, -1);
                    moved = false;
                    // Cancel snaps and saves like a release but never clicks, and it hands
                    // interception back to the parent.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return true;
                default:
                    return false;
            }
        }

        private void onActionUp(MotionEvent event, int viewSize) {
            Point currentPoint = new Point(Math.round(event.getRawX()), Math.round(event.getRawY()));
            // Euclidean distance in raw screen pixels between press and release. The threshold
            // uses integer division: a 56 px button gives 56 / 8 = 7, so a release within 7 px of
            // the press still clicks.
            double distance = Math.sqrt(Math.pow(downPoint.x - currentPoint.x, 2) + Math.pow(downPoint.y - currentPoint.y, 2));

            // A short drag still counts as a click
            if (!moved || distance < viewSize / 8) {
                performClick();
            }

            moveToAnchor(true, -1);
            moved = false;

            getParent().requestDisallowInterceptTouchEvent(false);
        }

        private void onActionDown(MotionEvent event) {
            // Keeps the parent from taking over the gesture while the button is held.
            getParent().requestDisallowInterceptTouchEvent(true);

            // The offset between the view's position and the finger keeps the grab point under the
            // finger instead of jumping the view's corner to it.
            offsetX = PandaoFloatingButton.this.getX() - event.getRawX();
            offsetY = PandaoFloatingButton.this.getY() - event.getRawY();

            downPoint = new Point(Math.round(event.getRawX()), Math.round(event.getRawY()));
        }

        private void onDrag(MotionEvent event, int viewSize) {
            moved = true;

            float topY = getTopBorderY();
            float bottomY = getBottomBorderY();

            float newX = event.getRawX() + offsetX;
            float newY = event.getRawY() + offsetY;

            // Clamped to the same border points that moveToAnchor snaps to, so the drop position
            // always lies inside the rectangle whose corners are the anchors.
            float topPoint = topY + topMargin;
            if (newY < topPoint) {
                newY = topPoint;
            }
            float bottomPoint = bottomY - viewSize - bottomMargin;
            if (newY > bottomPoint) {
                newY = bottomPoint;
            }

            float leftPoint = leftMargin;
            if (newX < leftPoint) {
                newX = leftPoint;
            }
            float rightPoint = screenWidth - viewSize - rightMargin;
            if (newX > rightPoint) {
                newX = rightPoint;
            }

            // Moves directly, without animation, on every move event.
            PandaoFloatingButton.this.setX(newX);
            PandaoFloatingButton.this.setY(newY);
        }
    }
}
