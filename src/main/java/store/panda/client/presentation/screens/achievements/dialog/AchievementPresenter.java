/*
 * Handles the OK press in the achievement dialog. For an achievement not yet viewed, it sends a
 * request keyed by the achievement's key, and in every case it then closes the attached view's
 * dialog.
 */
package store.panda.client.presentation.screens.achievements.dialog;

import rx.Subscriber;

import store.panda.client.data.model.Achievement;
import store.panda.client.repository.HomeRequests;
import store.panda.client.presentation.base.BasePresenter;

public class AchievementPresenter extends BasePresenter<AchievementDialogView> {

    private final HomeRequests interactor;

    public AchievementPresenter(HomeRequests interactor) {
        this.interactor = interactor;
    }

    @Override
    protected void onDetach() {
        //do nothing
    }

    public void markViewed(final Achievement achievement) {
        if (!achievement.wasViewed()) {
            // The request runs on the io scheduler and delivers on the main thread; its result and
            // any error are ignored.
            interactor.getPage(achievement.getKey())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {}

                        @Override
                        public void onNext(Object o) {}
                    });
        }
        // Runs at once without waiting for the request, so the dialog closes even if the request
        // fails or is still pending.
        getView().closeDialog();
    }
}
