/*
 * Wraps a single network string, set in the constructor and read back through getNetwork.
 */
package store.panda.client.data.remote.body;

public class NetworkBody {

    private String network;

    public NetworkBody(String network) {
        this.network = network;
    }

    public String getNetwork() {
        return network;
    }
}
