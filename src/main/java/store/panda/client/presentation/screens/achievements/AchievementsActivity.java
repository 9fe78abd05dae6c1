/*
 * Shows a grid of achievement badges with a loading, content or error state, and opens a badge
 * dialog when one is tapped or preselected. Callers build the intent with an optional list and
 * optional selected keys. onCreate reads them back and hands them to AchievementsPresenter. The
 * presenter then drives the screen through the AchievementsView callbacks below. The ViewFlipper
 * switches between progress, data and error children, and showAchievements wires the RecyclerView
 * to the adapter, the grid layout manager and the spacing decoration.
 */
package store.panda.client.presentation.screens.achievements;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.Achievement;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.achievements.adapter.AchievementsAdapter;
import store.panda.client.presentation.screens.achievements.adapter.AchievementsGridLayoutManager;
import store.panda.client.presentation.screens.achievements.adapter.GridSpacingItemDecoration;
import store.panda.client.presentation.screens.achievements.dialog.AchievementDialogFragment;
import store.panda.client.presentation.util.UiUtils;
import store.panda.client.presentation.views.ErrorView;

public class AchievementsActivity extends BaseDaggerActivity implements AchievementsView {

    /**
     * Child indexes of viewFlipper, so they must match the order of the children in
     * activity_achievements.
     */
    public static final int VIEW_PROGRESS = 0;
    public static final int VIEW_DATA = 1;
    public static final int VIEW_ERROR = 2;

    /**
     * Number of grid columns. It is shared by the layout manager and the spacing decoration so the
     * header can span all of them.
     */
    private final static int SPAN_COUNT = 3;
    /**
     * Gap in dp, turned into pixels with UiUtils.dpToPx before use.
     */
    private final static int ITEMS_SPACE = 8;

    private final static String ARGS_ACHIEVEMENTS = "arg_achievements";
    private final static String ARGS_SELECTED_ACHIEVEMENT = "arg_selected_achievement";

    public static Intent createStartIntent(Context context) {
        return createStartIntent(context, null, null);
    }
    public static Intent createStartIntent(Context context, List<Achievement> achievementList) {
        return createStartIntent(context, achievementList, null);
    }
    /**
     * A null list or key list is simply not put into the intent, so onCreate reads it back as
     * null. A null or empty list makes the presenter fetch the achievements itself.
     */
    public static Intent createStartIntent(Context context, List<Achievement> achievementList, List<String> selectedKeys) {
        Intent intent = new Intent(context, AchievementsActivity.class);
        if (achievementList != null) {
            // The extras methods take an ArrayList, so any List is copied into one first.
            intent.putParcelableArrayListExtra(ARGS_ACHIEVEMENTS, new ArrayList<>(achievementList));
        }

        if (selectedKeys != null) {
            intent.putStringArrayListExtra(ARGS_SELECTED_ACHIEVEMENT, new ArrayList<>(selectedKeys));
        }

        return intent;
    }

    Toolbar toolbar;
    RecyclerView recyclerView;
    ViewFlipper viewFlipper;
    ErrorView errorView;

    AchievementsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound and the presenter injected before attachView and
        // before any view callback that the presenter may fire at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achievements);
        ButterKnife.bind(this);
        activityComponent().inject(this);
        presenter.attachView(this);

        toolbar.setTitle(getString(R.string.achievements_list_title));
        UiUtils.setBackNavigation(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        List<Achievement> achievements = getIntent().getParcelableArrayListExtra(ARGS_ACHIEVEMENTS);
        List<String> selectedKeys = getIntent().getStringArrayListExtra(ARGS_SELECTED_ACHIEVEMENT);

        // The retry button reruns the same load with the extras captured here, so a retry also
        // reopens the preselected badges.
        errorView.setOnButtonClickListener(v -> presenter.loadAchievements(achievements, selectedKeys));
        presenter.loadAchievements(achievements, selectedKeys);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showAchievements(List<Achievement> achievements) {
        // A new adapter and layout manager are built on each call. Taps go to the presenter rather
        // than opening the dialog directly, so the presenter can log and debounce them.
        AchievementsAdapter adapter = new AchievementsAdapter(achievements, achievement -> {
            presenter.selectAchievement(achievement);
        });
        AchievementsGridLayoutManager layoutManager = new AchievementsGridLayoutManager(this, SPAN_COUNT, adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The decoration needs the same layout manager to find each item's column and span size.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(SPAN_COUNT, UiUtils.dpToPx(ITEMS_SPACE), layoutManager));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showAchievement(Achievement achievement) {
        AchievementDialogFragment dialog = AchievementDialogFragment.newInstance(achievement);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public void showSingleAchievement(Achievement achievement) {
        AchievementDialogFragment dialog = AchievementDialogFragment.newInstance(achievement);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    @Override
    public void showDataView() {
        // The child is only switched when it differs, so a repeated call leaves the current child
        // alone.
        if (viewFlipper.getDisplayedChild() != VIEW_DATA) {
            viewFlipper.setDisplayedChild(VIEW_DATA);
        }
    }

    @Override
    public void showLoadingError() {
        if (viewFlipper.getDisplayedChild() != VIEW_ERROR) {
            viewFlipper.setDisplayedChild(VIEW_ERROR);
        }
    }

    @Override
    public void showLoadingView() {
        if (viewFlipper.getDisplayedChild() != VIEW_PROGRESS) {
            viewFlipper.setDisplayedChild(VIEW_PROGRESS);
        }
    }

}
