/*
 * Groups a libverifyToken, a libverifySessionId, a phone number and an AddressBody into one
 * request object, set only in the constructor and with no getters.
 */
package store.panda.client.data.remote.body;

public class LibverifyBody {

    private String libverifyToken;
    private String libverifySessionId;
    private String phone;
    private AddressBody address;

    public LibverifyBody(String libverifyToken, String libverifySessionId, String phone, AddressBody address) {
        this.libverifyToken = libverifyToken;
        this.libverifySessionId = libverifySessionId;
        this.phone = phone;
        this.address = address;
    }
}
