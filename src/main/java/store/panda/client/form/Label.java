/*
 * Wraps display text as a list item; getId returns 0 for every instance, so ids never tell two
 * labels apart.
 */
package store.panda.client.form;

import store.panda.client.data.model.ListItem;

public class Label implements ListItem {

    private String text;

    public Label(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getId() {
        return 0;
    }
}
