/*
 * Groups a phone number with a libverifyToken and a libverifySessionId, set only through the
 * constructor.
 */
package store.panda.client.data.remote.params;

public class LibverifyPhoneParams {

    private String phone;
    private String libverifyToken;
    private String libverifySessionId;

    public LibverifyPhoneParams(String phone, String libverifyToken, String libverifySessionId) {
        this.phone = phone;
        this.libverifyToken = libverifyToken;
        this.libverifySessionId = libverifySessionId;
    }

}
