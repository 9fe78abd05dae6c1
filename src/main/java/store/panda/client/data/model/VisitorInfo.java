/*
 * Builds a visitor record from a UserProfile and turns it into a JSON string with Gson.
 */
package store.panda.client.data.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class VisitorInfo {

    private String id;

    @SerializedName("display_name")
    private String displayName;

    private String phone;

    private String email;

    private String crc;

    public VisitorInfo(UserProfile userProfile) {
        id = userProfile.getId();
        boolean isFirstNameEmpty = TextUtils.isEmpty(userProfile.getFirstName());
        boolean isLastNameEmpty = TextUtils.isEmpty(userProfile.getLastName());
        // Adds a space only when both names are present, so "Ann" and "Lee" give "Ann Lee", only
        // "Ann" gives "Ann", and neither gives "".
        displayName = (isFirstNameEmpty ? "" : userProfile.getFirstName()) +
                (isFirstNameEmpty || isLastNameEmpty ? "" : " ") +
                (isLastNameEmpty ? "" : userProfile.getLastName());
        phone = userProfile.getPhone();
        email = userProfile.getEmail();
        crc = userProfile.getWebimCrc();
    }

    public String createVisitorFields(){
        // Serializes every field, with displayName under the key display_name. Gson's default
        // settings leave out null fields.
        return new Gson().toJson(this);
    }
}
