/*
 * An empty class with no fields or behaviour beyond a public no-argument constructor.
 */
package store.panda.client.data.model;

public class Placeholder {
    public Placeholder() {}
}
