// Stand-in for com.aurelhubert.ahbottomnavigation.AHBottomNavigation (AHBottomNavigation library,
// not served): a bottom bar that shows its items as a row of labelled tabs (icon over title, with
// an optional notification badge); a click selects a tab and calls the OnTabSelectedListener.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out its tabs as plain views: each addItem rebuilds all tab views, and each setter or
 * selection restyles them at once, with none of the library's selection animations.
 */
public class AHBottomNavigation extends LinearLayout {

    public enum TitleState {
        SHOW_WHEN_ACTIVE,
        ALWAYS_SHOW,
        ALWAYS_HIDE
    }

    /**
     * Called when a tab is clicked (or selected with setCurrentItem(position, true));
     * wasSelected tells whether that tab was already the current one.
     */
    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private final List<String> notifications = new ArrayList<>();
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private int currentItem = 0;
    private int accentColor = 0xFF2196F3;
    private int inactiveColor = 0xFF747474;
    private int notificationBackgroundColor = 0xFFF63D2B;
    private int notificationTextColor = Color.WHITE;
    private boolean behaviorTranslationEnabled = true;
    private OnTabSelectedListener tabSelectedListener;

    public AHBottomNavigation(Context context) {
        super(context);
        init();
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AHBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(dp(56));
    }

    public void addItem(AHBottomNavigationItem item) {
        items.add(item);
        notifications.add(null);
        createTabs();
    }

    public int getItemsCount() {
        return items.size();
    }

    public AHBottomNavigationItem getItem(int position) {
        return items.get(position);
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        updateTabs();
    }

    public void setDefaultBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /**
     * The flag is only stored here, whereas the library's bar uses it to slide away while content
     * scrolls inside a CoordinatorLayout.
     */
    public void setBehaviorTranslationEnabled(boolean enabled) {
        this.behaviorTranslationEnabled = enabled;
    }

    public boolean isBehaviorTranslationEnabled() {
        return behaviorTranslationEnabled;
    }

    public void setAccentColor(int color) {
        this.accentColor = color;
        updateTabs();
    }

    public void setInactiveColor(int color) {
        this.inactiveColor = color;
        updateTabs();
    }

    public void setNotificationBackgroundColor(int color) {
        this.notificationBackgroundColor = color;
        updateTabs();
    }

    /**
     * An empty or null title hides the badge of that tab.
     */
    public void setNotification(String title, int position) {
        // A position outside the items is ignored silently, whereas the library throws
        // IndexOutOfBoundsException.
        if (position < 0 || position >= items.size()) {
            return;
        }
        notifications.set(position, title);
        updateTabs();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.tabSelectedListener = listener;
    }

    public void removeOnTabSelectedListener() {
        this.tabSelectedListener = null;
    }

    public View getViewAtPosition(int position) {
        return position >= 0 && position < tabViews.size() ? tabViews.get(position) : null;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        boolean wasSelected = position == currentItem;
        if (useCallback && tabSelectedListener != null
                && !tabSelectedListener.onTabSelected(position, wasSelected)) {
            return;
        }
        currentItem = position;
        updateTabs();
    }

    private void createTabs() {
        removeAllViews();
        tabViews.clear();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(6), 0, dp(6));
            tab.setClickable(true);
            tab.setOnClickListener(v -> setCurrentItem(position, true));

            FrameLayout iconFrame = new FrameLayout(getContext());
            ImageView icon = new ImageView(getContext());
            iconFrame.addView(icon, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
            TextView badge = new TextView(getContext());
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth(dp(16));
            badge.setPadding(dp(3), 0, dp(3), 0);
            iconFrame.addView(badge, new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END));
            tab.addView(iconFrame, new LayoutParams(dp(40), dp(28)));

            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabViews.add(tab);
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabViews.size(); i++) {
            LinearLayout tab = (LinearLayout) tabViews.get(i);
            FrameLayout iconFrame = (FrameLayout) tab.getChildAt(0);
            ImageView icon = (ImageView) iconFrame.getChildAt(0);
            TextView badge = (TextView) iconFrame.getChildAt(1);
            TextView title = (TextView) tab.getChildAt(1);
            AHBottomNavigationItem item = items.get(i);
            boolean selected = i == currentItem;
            int color = selected ? accentColor : inactiveColor;

            Drawable drawable = null;
            if (item.getDrawableRes() != 0) {
                drawable = ContextCompat.getDrawable(getContext(), item.getDrawableRes());
            }
            if (drawable != null) {
                drawable = drawable.mutate();
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            icon.setImageDrawable(drawable);

            title.setText(item.getTitle());
            title.setTextColor(color);
            boolean showTitle = titleState == TitleState.ALWAYS_SHOW
                    || (titleState == TitleState.SHOW_WHEN_ACTIVE && selected);
            title.setVisibility(showTitle ? VISIBLE : GONE);
            tab.setSelected(selected);

            String notification = notifications.get(i);
            if (TextUtils.isEmpty(notification)) {
                badge.setVisibility(GONE);
            } else {
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(dp(8));
                background.setColor(notificationBackgroundColor);
                badge.setBackground(background);
                badge.setTextColor(notificationTextColor);
                badge.setText(notification);
                badge.setVisibility(VISIBLE);
            }
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
