/*
 * Carries the hint strings under the HINTS type, which makes SearchAdapter build a HintsViewHolder
 * for it.
 */
package store.panda.client.presentation.screens.search.adapter.items;

import java.util.List;

public class HintsItem extends SearchItem {

    private final List<String> hints;

    public HintsItem(List<String> hints) {
        super(HINTS);
        this.hints = hints;
    }

    public List<String> getHints() {
        return hints;
    }
}
