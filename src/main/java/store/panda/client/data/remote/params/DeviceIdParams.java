/*
 * Pairs a device id with a gaid value, both set in the constructor and never exposed by getters.
 */
package store.panda.client.data.remote.params;

public class DeviceIdParams {

    private String deviceId;
    private String gaid;

    public DeviceIdParams(String deviceId, String gaid) {
        this.deviceId = deviceId;
        this.gaid = gaid;
    }
}
