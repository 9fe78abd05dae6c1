/*
 * Exposes focus changes as a PublishSubject stream; subscribers get only values emitted after they
 * subscribe.
 */
package store.panda.client.presentation.suggest.state;

public class FocusStateHolder {
    private final rx.subjects.PublishSubject<Boolean> focusSubject = rx.subjects.PublishSubject.create();

    public rx.Observable<Boolean> focusChanges() {
        return focusSubject;
    }
}
