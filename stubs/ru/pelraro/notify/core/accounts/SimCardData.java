// Stand-in for ru.pelraro.notify.core.accounts.SimCardData (notify-core SDK, not in the tree and
// served by no registry): the device's SIM cards as read (valid = they could be read).
package ru.pelraro.notify.core.accounts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SimCardData implements Iterable<SimCardItem> {

    public enum FindSimPhoneResult {
        HAS_MATCH, NO_MATCH, UNKNOWN
    }

    private final List<SimCardItem> items;
    private final boolean valid;

    public SimCardData(List<SimCardItem> items, boolean valid) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public Iterator<SimCardItem> iterator() {
        return items.iterator();
    }
}
