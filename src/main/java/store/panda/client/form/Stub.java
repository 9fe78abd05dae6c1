/*
 * The constructor takes a title and product id but stores neither.
 */
package store.panda.client.form;

public class Stub {
    public Stub(String title, String productId) {
    }
}
