/*
 * Holds the MVP view reference and the Rx subscriptions of a presenter that lives as an
 * architecture-components ViewModel. attachView and detachView set and drop the view. Each
 * subscribe overload runs the Observable on the io scheduler, observes on the Android main thread
 * and adds the result to one CompositeSubscription, which detachView clears after the onDetach
 * hook runs.
 */
package store.panda.client.presentation.base;

import android.arch.lifecycle.ViewModel;

import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<T extends MvpView> extends ViewModel implements MvpPresenter<T> {

    private T view;

    /**
     * clear() unsubscribes every held subscription but, unlike unsubscribe(), leaves the set
     * usable, so later subscribe calls are still tracked after a detach.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(T view) {
        this.view = view;
    }

    public void checkAttached() {
        if (!isViewAttached()) {
            throw new ViewNotAttachedException();
        }
    }

    public void detachView() {
        // The view is dropped before onDetach, so getView() already returns null inside that hook.
        this.view = null;
        onDetach();
        clearSubscriptions();
    }

    protected void onDetach() {

    }

    public T getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    /**
     * The returned Subscription lets a caller cancel one call early; it also stays in the shared
     * set, so clearSubscriptions cancels it too.
     */
    public <M> rx.Subscription subscribe(rx.Observable<M> call, rx.functions.Action1<M> onNext) {
        rx.Subscription subscription = call.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onNext);
        subscriptions.add(subscription);
        return subscription;
    }

    public <M> rx.Subscription subscribe(rx.Observable<M> call, rx.functions.Action1<M> onNext,
                               rx.functions.Action1<Throwable> onError) {
        rx.Subscription subscription = call.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
        subscriptions.add(subscription);
        return subscription;
    }

    public <M> rx.Subscription subscribe(rx.Observable<M> call, rx.functions.Action1<M> onNext,
                               rx.functions.Action1<Throwable> onError, rx.functions.Action0 onCompleted) {
        rx.Subscription subscription = call.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onNext, onError, onCompleted);
        subscriptions.add(subscription);
        return subscription;
    }

    /**
     * Here the Subscriber itself receives onNext, onError and onCompleted; the other overloads
     * pass separate actions instead.
     */
    public <M> rx.Subscription subscribe(rx.Observable<M> call, rx.Subscriber<M> subscriber) {
        rx.Subscription subscription = call.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        subscriptions.add(subscription);
        return subscription;
    }

    public static class ViewNotAttachedException extends RuntimeException {
        public ViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
        }
    }

}
