package store.panda.client.presentation.screens.orders.order.screen.item;

import n.d_2;
import n.s.b_2;

/**
 * Fire-and-forget signal: emit() pushes a value and subscribers of asObservable() receive it.
 */
public class OrderItemSignal {
    private final b_2<Boolean> subject = b_2.m();

    /**
     * The pushed value is always true, so subscribers should react to the event itself, not its
     * value.
     */
    public void emit() {
        subject.onNext(true);
    }

    /**
     * Returns the same object emit() pushes into, so every subscriber sees each later emit.
     */
    public d_2<Boolean> asObservable() {
        return subject;
    }
}
