/*
 * Tracks, through activity lifecycle callbacks, whether an activity implementing
 * AchievementListener is resumed, and forwards new achievements to it only in that case. Only
 * resume and pause matter; the other callbacks do nothing.
 */
package store.panda.client.presentation.delegates.notification;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.List;

import store.panda.client.data.model.Achievement;

public class AchievementTracker implements Application.ActivityLifecycleCallbacks {

    private boolean resumed;
    /**
     * Held weakly, so the tracker does not keep a finished activity in memory.
     */
    private WeakReference<AchievementListener> listenerRef;

    public boolean hasActiveListener() {
        return resumed && listenerRef != null && listenerRef.get() != null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof AchievementListener) {
            resumed = true;
            // Each resume of a listener activity replaces the reference with that activity.
            listenerRef = new WeakReference<>((AchievementListener) activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof AchievementListener) {
            // The reference is kept on pause, but hasActiveListener reports false until a listener
            // resumes again.
            resumed = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public void notifyNewAchievements(List<Achievement> achievements) {
        if (hasActiveListener()) {
            listenerRef.get().onNewAchievements(achievements);
        }
    }
}
