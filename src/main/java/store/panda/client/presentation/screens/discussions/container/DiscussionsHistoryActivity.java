/*
 * Screen that shows a user's discussions in two tabs, driven by DiscussionsHistoryPresenter
 * through the DiscussionsHistoryView callbacks. onCreate binds the views, gets the presenter
 * injected, attaches itself and asks the presenter to initialize, which sets the title and starts
 * loading. The presenter then switches a ViewFlipper between the progress, data, empty and error
 * children. The tabs are visible only in the data state, and the retry button runs the load again.
 */
package store.panda.client.presentation.screens.discussions.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.transitionseverywhere.TransitionManager;

import ru.pandao.client.R;

import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.util.UiUtils;

public class DiscussionsHistoryActivity extends BaseDaggerActivity implements DiscussionsHistoryView {

    /**
     * These are ViewFlipper child positions, so they must follow the order of the children in
     * activity_discussions_history: progress first, then data, empty and error.
     */
    private static final int VIEW_PROGRESS = 0;
    private static final int VIEW_DATA = 1;
    private static final int VIEW_EMPTY = 2;
    private static final int VIEW_ERROR = 3;
    DiscussionsHistoryPresenter discussionsHistoryPresenter;

    Toolbar toolbar;
    TabLayout tabLayoutDiscussionsTypes;
    ViewFlipper viewFlipper;
    ViewPager viewPager;
    Button buttonRetry;
    ViewGroup viewRoot;

    public static Intent createStartIntent(Context context) {
        // Building the intent also logs the transition event, so each call counts as one visit
        // even if the intent is never started.
        Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_DISCUSSIONS, new Parameter[0]);
        return new Intent(context, DiscussionsHistoryActivity.class);
    }

    private void hideTabs() {
        tabLayoutDiscussionsTypes.setVisibility(View.GONE);
        TransitionManager.beginDelayedTransition(viewRoot);
    }

    private void showTabs() {
        tabLayoutDiscussionsTypes.setVisibility(View.VISIBLE);
        TransitionManager.beginDelayedTransition(viewRoot);
    }

    private void showViewForViewFlipper(int viewIndex) {
        // Skipping setDisplayedChild when the wanted child is already shown avoids switching the
        // flipper to the same view again, for example progress after progress on a retry.
        if (viewFlipper.getDisplayedChild() != viewIndex) {
            viewFlipper.setDisplayedChild(viewIndex);
        }
    }

    @Override
    public void initTitle() {
        toolbar.setTitle(getString(R.string.disputes_screen_title));
        UiUtils.setBackNavigation((Activity) this, toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussions_history);
        // Binding must follow setContentView so that the views exist. Injection and attachView
        // must come before initialize, which checks that a view is attached.
        ButterKnife.bind(this);
        activityComponent().inject(this);
        discussionsHistoryPresenter.attachView(this);

        buttonRetry.setOnClickListener(view -> discussionsHistoryPresenter.loadDiscussions());
        discussionsHistoryPresenter.initialize();
    }

    @Override
    public void onDestroy() {
        // The presenter loses its view before the activity's own teardown runs.
        discussionsHistoryPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showDataView() {
        showViewForViewFlipper(VIEW_DATA);
        showTabs();
        // A new adapter is set on each call, so reaching data again after a retry rebuilds both
        // tab pages; setupWithViewPager then takes the tab titles from getPageTitle.
        viewPager.setAdapter(new DiscussionsPagerAdapter(this, getSupportFragmentManager()));
        tabLayoutDiscussionsTypes.setupWithViewPager(viewPager);
    }

    @Override
    public void showEmptyView() {
        showViewForViewFlipper(VIEW_EMPTY);
        hideTabs();
    }

    @Override
    public void showErrorView() {
        showViewForViewFlipper(VIEW_ERROR);
        hideTabs();
    }

    @Override
    public void showProgressView() {
        showViewForViewFlipper(VIEW_PROGRESS);
        hideTabs();
    }
}
