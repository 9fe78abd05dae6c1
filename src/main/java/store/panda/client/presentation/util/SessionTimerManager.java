package store.panda.client.presentation.util;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.internal.util.ActionSubscriber;
import rx.schedulers.Schedulers;

import store.panda.client.repository.AuthInteractor;
import store.panda.client.repository.SettingsInteractor;
import store.panda.client.repository.TimestampHolder;

public class SessionTimerManager {

    private final AuthInteractor sessionState;
    private final SettingsInteractor timerRepository;
    private final TimestampHolder timerStorage;

    private Subscription timerSubscription;

    public SessionTimerManager(AuthInteractor sessionState, SettingsInteractor timerRepository, TimestampHolder timerStorage) {
        this.sessionState = sessionState;
        this.timerRepository = timerRepository;
        this.timerStorage = timerStorage;
    }

    /**
     * Стартует таймер
     *
     * @param receiver приемник значений
     * @param isEnabled состояние таймера во время старта
     */
    public void startTimer(Subscriber<Long> receiver, boolean isEnabled) {
        // Only one timer subscription is kept. A running one is cancelled before the new chain
        // replaces it.
        if (timerSubscription != null) {
            SubscriptionUtils.unsubscribeIfActive(timerSubscription);
        }

        // For each fetched value, the settings store that value and the isEnabled flag, and the
        // stored timestamp is cleared.
        timerSubscription = timerRepository
                .fetchSplitCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(respond -> {
                    timerRepository.saveSplitNumber(respond.longValue());
                    timerRepository.setSplitNumberAutoUpdate(isEnabled);
                    timerStorage.clear();
                })
                .subscribe(receiver);
    }

    /**
     * Проверяет активную сессию
     *
     * @return true если сессия активная
     */
    public boolean isSessionActive() {
        // Any stored token counts as an active session, a guest's too.
        return sessionState.hasToken();
    }

    /**
     * Проверяет что таймер сохранен
     *
     * @return true если таймер сохранен
     */
    public boolean hasStoredTime() {
        // Zero means nothing is stored, so a saved value of exactly 0 reads as absent.
        return timerStorage.getTimestamp() != 0L;
    }

    /**
     * Запускает таймер если таймер активен
     * и прошли проверки на активную сессию
     */
    public void startSession() {
        if (isSessionActive() && timerRepository.isSettingEnabled()) {
            // true is passed because this line is reached only when the setting already reports
            // enabled.
            startTimer(new ActionSubscriber<>(Actions.empty(), Actions.empty(), Actions.empty()), true);
        }
    }

    /**
     * Возвращает сохраненное значение таймера,
     * иначе значение из настроек
     *
     * @return сохраненное значение таймера или значение из настроек
     */
    public long getRemainingTime() {
        // A nonzero stored value wins over the value from settings.
        return hasStoredTime() ? timerStorage.getTimestamp() : timerRepository.getSavedValue();
    }

    /**
     * Сохраняем таймер
     *
     * @param timeRemainingUntilTimeout значение таймера
     */
    public void setStoredTime(long timeRemainingUntilTimeout) {
        // Storing 0 makes hasStoredTime() return false.
        timerStorage.setTimestamp(timeRemainingUntilTimeout);
    }

}
