/*
 * Retry schedule for RxJava 1 retryWhen: each upstream error waits 500 × 1.3^n ms, capped at 60 s,
 * before the next resubscribe. There is no limit on retries.
 */
package store.panda.client.presentation.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryBackoffPolicy implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private int attemptCount;

    @Override
    public Observable<?> call(Observable<? extends Throwable> errorObservable) {
        return errorObservable.flatMap(error -> Observable.timer(nextDelay(), TimeUnit.MILLISECONDS));
    }

    private long nextDelay() {
        double multiplier = 1.3f;
        double maxDelay = 60000f;
        double delay = 500f;
        // The delay is 500 ms for n=0, 650 for n=1 and 845 for n=2, and it reaches the cap from
        // n=19. The counter never resets, so a reused instance keeps the longer delay.
        long exp = (long) (delay * Math.pow(multiplier, attemptCount++));
        return Math.min((long) maxDelay, exp);
    }
}
