/*
 * Broadcasts review states through one PublishSubject: emitEmpty pushes an EmptyState, and
 * emitLoaded wraps a ReviewInfo in a LoadedState. Subscribers from getStates see only the states
 * emitted after they subscribe, because a PublishSubject keeps no history.
 */
package store.panda.client.state;

import rx.Observable;

import rx.subjects.PublishSubject;

import store.panda.client.state.entity.ReviewInfo;

public class ReviewStateEmitter {

    private final PublishSubject<ReviewState> subject = PublishSubject.create();


    public void emitEmpty() {
        subject.onNext(new EmptyState());
    }

    public Observable<ReviewState> getStates() {
        return subject;
    }

    public void emitLoaded(ReviewInfo entity) {
        subject.onNext(new LoadedState(entity));
    }

    public static class LoadedState extends ReviewState {
        private final ReviewInfo entity;

        public LoadedState(ReviewInfo entity) {
            this.entity = entity;
        }

        public ReviewInfo getEntity() {
            return entity;
        }
    }

    public static class EmptyState extends ReviewState {
    }

    /**
     * Common base type, so a subscriber can branch on LoadedState versus EmptyState with
     * instanceof.
     */
    public static abstract class ReviewState {

    }


}
