/*
 * Wrapper whose discussion object is read from the key discussion, which SerializedName fixes
 * regardless of naming policy.
 */
package store.panda.client.data.remote.misc;

import com.google.gson.annotations.SerializedName;

import store.panda.client.data.model.Discussion;

public class DiscussionHolder {
    @SerializedName("discussion")
    private Discussion discussion;

    public Discussion getDiscussion() {
        return discussion;
    }
}
