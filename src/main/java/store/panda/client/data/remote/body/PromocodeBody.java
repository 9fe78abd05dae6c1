/*
 * Wraps one promocode string, set only through the constructor.
 */
package store.panda.client.data.remote.body;

public class PromocodeBody {

    private String promocode;

    public PromocodeBody(String promocode) {
        this.promocode = promocode;
    }
}
