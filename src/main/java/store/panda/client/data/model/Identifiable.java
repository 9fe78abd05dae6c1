/*
 * Declares one method that returns a string id for any type that implements it.
 */
package store.panda.client.data.model;

public interface Identifiable {

    public String getId();
}
