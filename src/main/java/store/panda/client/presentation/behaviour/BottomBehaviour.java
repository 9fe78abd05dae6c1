/*
 * Moves the bottom navigation bar in step with the app bar inside a CoordinatorLayout. As the app
 * bar scrolls up, the bar slides down by the same distance, up to its own height, and it comes
 * back as the app bar returns. The tab container's bottom padding shrinks to match. Views are
 * found from the root view on every layout pass, so app-bar changes that arrive before the first
 * layout are skipped. The floating button is re-snapped after each app-bar or snackbar change.
 */
package store.panda.client.presentation.behaviour;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import ru.pandao.client.R;

import store.panda.client.presentation.views.PandaoFloatingButton;

public class BottomBehaviour extends CoordinatorLayout.Behavior<View> {

    private static final int DEFAULT_MARGIN = -1;

    private AHBottomNavigation ahBottomNavigation;
    private FrameLayout viewTabFragmentsContainer;
    private PandaoFloatingButton floatingActionButton;

    private AppBarLayout appBarLayout;
    /**
     * Bar Y taken on the first offset change, with 0 meaning it has not been taken yet; every
     * offset is added to it.
     */
    private float lazyStartPosition;
    private float lazyFloatingMarginBottom = DEFAULT_MARGIN;
    private float lazyFloatingMarginTop = DEFAULT_MARGIN;

    /**
     * Last applied offset, kept between 0 and the bar height; each app-bar delta is added to it or
     * taken from it.
     */
    private float currentOffset;
    private float currentAppBarY;

    public BottomBehaviour() {
    }

    public BottomBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Subclass hook that chooses which button to re-snap; a null result turns snapping off.
     */
    protected PandaoFloatingButton createFloatingButton(View rootView) {
        return (PandaoFloatingButton) rootView.findViewById(R.id.floatingButtonMainScreen);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout || dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            appBarLayout = (AppBarLayout) dependency;
            if (ahBottomNavigation != null) {
                onAppBarChanged(dependency);
            }
        } else if (dependency instanceof Snackbar.SnackbarLayout) {
            onSnackBarChanged(dependency);
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        View rootView = parent.getRootView();
        ahBottomNavigation = (AHBottomNavigation) rootView.findViewById(R.id.bottomBar);
        viewTabFragmentsContainer = (FrameLayout) rootView.findViewById(R.id.viewTabFragmentsContainer);
        floatingActionButton = createFloatingButton(rootView);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    private void onAppBarChanged(View dependency) {
        float dependencyY = dependency.getY();
        float delta = Math.abs(currentAppBarY - dependencyY);
        if (delta > 0) {
            // A larger app-bar Y shrinks the offset and a smaller one grows it. With offset 0, an
            // app bar moving from 0 to -20 gives offset 20; a further move to -100 asks for 100,
            // which is clamped to the bar height.
            if (currentAppBarY < dependencyY) {
                setBottomBarOffset(currentOffset - delta);
            } else {
                setBottomBarOffset(currentOffset + delta);
            }
            // Recorded even when the offset was clamped or not applied, so the next delta starts
            // from the app bar's actual position.
            currentAppBarY = dependencyY;
        }

        if (floatingActionButton != null) {
            floatingActionButton.snapToEdge();
        }
    }

    private void onSnackBarChanged(View snackBarLayout) {
        if (floatingActionButton != null) {
            floatingActionButton.setSnackbarLayout((Snackbar.SnackbarLayout) snackBarLayout);
            floatingActionButton.snapToEdge();
        }
    }

    // Shifts the bottom bar down by the offset, clamped between 0 and the bar height
    private void setBottomBarOffset(float offset) {
        if (lazyStartPosition == 0) {
            lazyStartPosition = ahBottomNavigation.getY();
            if (lazyStartPosition == 0) {
                return;
            }
        }
        if (offset > ahBottomNavigation.getHeight()) {
            offset = ahBottomNavigation.getHeight();
        } else if (offset < 0) {
            offset = 0;
        }

        currentOffset = offset;
        ahBottomNavigation.setY(lazyStartPosition + offset);
        // Padding equals the part of the bar still showing: a 56 px bar at offset 20 gives 36, and
        // the padding is 0 once the bar is fully hidden.
        viewTabFragmentsContainer.setPadding(0, 0, 0, (int) (ahBottomNavigation.getHeight() - offset));
    }
}
