/*
 * A read-only pair of title and text that implements Serializable, so it can be passed whole
 * through Java serialization.
 */
package store.panda.client.data.model;

import java.io.Serializable;

public class TitledText implements Serializable {

    private String title;
    private String text;

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}
