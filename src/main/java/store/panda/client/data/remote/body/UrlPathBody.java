/*
 * Wraps one path string, sent under the Gson key urlPath and read back through getUrlPath.
 */
package store.panda.client.data.remote.body;

import com.google.gson.annotations.SerializedName;

public class UrlPathBody {

    @SerializedName("urlPath")
    private String urlPath;

    public UrlPathBody(String urlPath) {
        this.urlPath = urlPath;
    }

    public String getUrlPath() {
        return urlPath;
    }
}
