/*
 * Size list read from JSON under the key sizes that can also be passed as a Parcelable. Each item
 * is rebuilt through SizeItem.CREATOR.
 */
package store.panda.client.data.remote.misc;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SizesResponse implements Parcelable {
    @SerializedName("sizes")
    private List<SizeItem> sizes;

    public SizesResponse() {
    }

    public List<SizeItem> getSizes() {
        return sizes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker, so the Parcel constructor reads it back as null
        // rather than as an empty list.
        dest.writeTypedList(this.sizes);
    }

    protected SizesResponse(Parcel in) {
        this.sizes = in.createTypedArrayList(SizeItem.CREATOR);
    }

    public static final Creator<SizesResponse> CREATOR = new Creator<SizesResponse>() {
        @Override
        public SizesResponse createFromParcel(Parcel source) {
            return new SizesResponse(source);
        }

        @Override
        public SizesResponse[] newArray(int size) {
            return new SizesResponse[size];
        }
    };
}
