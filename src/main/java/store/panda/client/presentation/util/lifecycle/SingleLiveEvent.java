package store.panda.client.presentation.util.lifecycle;

import android.arch.lifecycle.l_2;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends l_2<T> {

    /**
     * Starts false and is set true on every b call, before super.b.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void b(T value) {
        pending.set(true);
        super.b(value);
    }
}
