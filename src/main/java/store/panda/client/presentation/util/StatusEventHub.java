/*
 * A simple in-memory event bus built on two PublishSubjects. One carries Events, either
 * DetailedEvent or MessageEvent, and the other carries visibility pings that are always true. The
 * subjects keep nothing, so each subscriber sees only items published after it subscribes.
 */
package store.panda.client.presentation.util;

import rx.Observable;
import rx.subjects.PublishSubject;

public class StatusEventHub {

    /**
     * Both publish methods feed this one stream, so subscribers tell the event kinds apart by
     * their runtime class.
     */
    private final PublishSubject<Event> eventSubject = PublishSubject.create();

    private final PublishSubject<Boolean> visibilitySubject = PublishSubject.create();

    /**
     * Only ever emits true; nothing here sends false.
     */
    public void notifyVisible() {
        this.visibilitySubject.onNext(true);
    }

    public Observable<Boolean> getVisibility() {
        // Returns the subject itself, typed as an Observable.
        return this.visibilitySubject;
    }

    public Observable<Event> getEvents() {
        return this.eventSubject;
    }

    public void publishDetailed(DetailedEvent event) {
        this.eventSubject.onNext(event);
    }

    public void publishMessage(MessageEvent event) {
        this.eventSubject.onNext(event);
    }

    /**
     * Base type for every event on the stream; its text is set once in the constructor.
     */
    public abstract static class Event {

        private String text;

        public Event(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

    }

    /**
     * Event with a label, a count and an enabled flag on top of the text; no setter changes them
     * after construction.
     */
    public static class DetailedEvent extends Event {

        private final String label;

        private final int count;

        private boolean enabled;

        public DetailedEvent(String text, String label, int count, boolean enabled) {
            super(text);
            this.label = label;
            this.count = count;
            this.enabled = enabled;
        }

        public String getLabel() {
            return label;
        }

        public int getCount() {
            return count;
        }

        public boolean isEnabled() {
            return enabled;
        }

    }

    /**
     * Event that carries a payload string along with its text.
     */
    public static class MessageEvent extends Event {

        private final String payload;

        public MessageEvent(String text, String payload) {
            super(text);
            this.payload = payload;
        }

        public String getPayload() {
            return payload;
        }
    }

}
