package store.panda.client.counters;

/**
 * Receives the summed unread total; zero is sent as hideCounters, never as showCounters(0).
 */
public interface CounterView {

    void showCounters(int count);

    void hideCounters();
}
