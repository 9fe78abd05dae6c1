package store.panda.client.presentation.suggest.state;

public class FocusStateHolder {
    private final n.s.b_2<Boolean> focusSubject = n.s.b_2.m();

    /**
     * Returns the field itself, so every call yields the same instance.
     */
    public n.d_2<Boolean> focusChanges() {
        return focusSubject;
    }
}
