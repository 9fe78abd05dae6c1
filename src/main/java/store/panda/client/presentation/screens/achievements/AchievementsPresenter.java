/*
 * Decides whether the achievement list comes from the intent or from HomeRequests.getHomeData. It
 * pushes loading, data or error states to the view. It also opens dialogs for preselected keys.
 * Taps on a badge are delayed by 100 ms on a background scheduler and delivered on the main
 * thread, with the pending one held in subscription so detaching or a new tap cancels it.
 */
package store.panda.client.presentation.screens.achievements;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import store.panda.client.data.model.Achievement;
import store.panda.client.data.model.Achievements;
import store.panda.client.analytics.Analytics;
import store.panda.client.analytics.params.Parameter;
import store.panda.client.repository.HomeRequests;
import store.panda.client.presentation.base.BasePresenter;

public class AchievementsPresenter extends BasePresenter<AchievementsView> {

    private final HomeRequests useCase;
    /**
     * Holds only the pending tap from selectAchievement. The network load goes through the base
     * subscribe call instead.
     */
    private Subscription subscription;

    public AchievementsPresenter(HomeRequests useCase) {
        this.useCase = useCase;
    }

    /**
     * A non-empty list passed in is shown at once with no loading state. Null or empty falls
     * through to the fetch. An error shows the error view, whose button calls this method again.
     */
    public void loadAchievements(List<Achievement> achievementList, List<String> selectedKeys) {
        if (achievementList != null && !achievementList.isEmpty()) {
            showResults(achievementList, selectedKeys);
        } else {
            getView().showLoadingView();

            subscribe(useCase.getHomeData(), new Subscriber<Achievements>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(Achievements achievements) {
                    showResults(achievements.getAchievements(), selectedKeys);
                }

                @Override
                public void onError(Throwable throwable) {
                    getView().showLoadingError();
                }
            });
        }
    }

    /**
     * Fills the grid, then switches to the data child, then opens preselected badges.
     */
    private void showResults(List<Achievement> achievements, List<String> selectedKeys) {
        getView().showAchievements(achievements);
        getView().showDataView();

        if (selectedKeys != null) {
            // Every key is compared against every achievement, in key order. Each match logs a
            // badge transition and opens its own dialog. Keys ["a","b"] matching two badges open
            // two dialogs, and a key given twice opens its badge twice.
            for (String achievementKey : selectedKeys) {
                for (Achievement achievement : achievements) {
                    if (achievementKey.equals(achievement.getKey())) {
                        Analytics.trackEventWithAttributes(
                                Analytics.AnalyticsEventType.ACTION_TRANSITION_TO_BADGE,
                                new Parameter("badge_type", achievement.getKey()));
                        getView().showAchievement(achievement);
                    }
                }
            }
        }
    }

    @Override
    protected void onDetach() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * A null achievement is ignored.
     */
    public void selectAchievement(Achievement achievement) {
        if (achievement != null) {
            if (subscription != null) {
                subscription.unsubscribe();
            }
            // Unsubscribing first means only the last tap survives. Two taps 50 ms apart open a
            // single dialog for the second badge, 100 ms after it.
            subscription = Observable.just(achievement)
                    .delay(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        Analytics.trackEventWithAttributes(
                                Analytics.AnalyticsEventType.ACTION_TRANSITION_TO_BADGE,
                                new Parameter("badge_type", it.getKey()));
                        getView().showSingleAchievement(it);
                    });
        }
    }

}
