package store.panda.client.presentation.base;

import android.arch.lifecycle.q;

import n.t.b_2;

public abstract class BasePresenter<T extends MvpView> extends q implements MvpPresenter<T> {

    private T view;

    /**
     * Every subscribe overload adds to this set, so detachView cancels all of them.
     */
    private b_2 subscriptions = new b_2();

    public void attachView(T view) {
        this.view = view;
    }

    /**
     * Callers run this before using getView(); it throws rather than returning null.
     */
    public void checkAttached() {
        if (!isViewAttached()) {
            throw new ViewNotAttachedException();
        }
    }

    /**
     * The view is cleared before onDetach runs, so subclasses see no view there. Subscriptions are
     * cancelled last.
     */
    public void detachView() {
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
            subscriptions.a();
        }
    }

    /**
     * The returned handle lets a caller cancel early; the set still holds it until it is cleared.
     */
    public <M> n.k_2 subscribe(n.d_2<M> call, n.n.b_2<M> onNext) {
        n.k_2 subscription = call.b(n.r.a_2.d())
                .a(n.l.b.a_2.b())
                .d(onNext);
        subscriptions.a(subscription);
        return subscription;
    }

    public <M> n.k_2 subscribe(n.d_2<M> call, n.n.b_2<M> onNext,
                               n.n.b_2<Throwable> onError) {
        n.k_2 subscription = call.b(n.r.a_2.d())
                .a(n.l.b.a_2.b())
                .a(onNext, onError);
        subscriptions.a(subscription);
        return subscription;
    }

    public <M> n.k_2 subscribe(n.d_2<M> call, n.n.b_2<M> onNext,
                               n.n.b_2<Throwable> onError, n.n.a_2 onCompleted) {
        n.k_2 subscription = call.b(n.r.a_2.d())
                .a(n.l.b.a_2.b())
                .a(onNext, onError, onCompleted);
        subscriptions.a(subscription);
        return subscription;
    }

    public <M> n.k_2 subscribe(n.d_2<M> call, n.j_2<M> subscriber) {
        n.k_2 subscription = call.b(n.r.a_2.d())
                .a(n.l.b.a_2.b())
                .a(subscriber);
        subscriptions.a(subscription);
        return subscription;
    }

    public static class ViewNotAttachedException extends RuntimeException {
        public ViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
        }
    }

}
