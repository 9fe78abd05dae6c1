/*
 * Describes one selectable product parameter, such as size, with its list of possible values and
 * an optional info section. It is passed between Android components as a Parcelable whose write
 * order and read order match.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProductParameter implements Parcelable {

    /**
     * An id value that callers can compare with getId to pick out the size parameter.
     */
    public static final String SIZE_ID = "size";

    private String id;
    private String title;
    /**
     * Starts as an empty list, so the no-argument constructor never leaves values null; the
     * three-argument constructor stores whatever list it is given, null included.
     */
    private List<ProductParameterValue> values = new ArrayList<>();
    private ContentSection productParametrInfo;

    public String getId() {
        return id;
    }

    public ContentSection getProductParametrInfo() {
        return productParametrInfo;
    }

    public String getTitle() {
        return title;
    }

    public List<ProductParameterValue> getValues() {
        return values;
    }

    public ProductParameter() {
    }

    public ProductParameter(String id, String title, List<ProductParameterValue> values) {
        this.id = id;
        this.title = title;
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        // The values are written as a generic list and read back into a new list with
        // ProductParameterValue's class loader.
        dest.writeList(this.values);
        dest.writeParcelable(this.productParametrInfo, flags);
    }

    protected ProductParameter(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        // readList fills an existing list rather than returning one, so a list is created first.
        this.values = new ArrayList<>();
        in.readList(this.values, ProductParameterValue.class.getClassLoader());
        this.productParametrInfo = in.readParcelable(ContentSection.class.getClassLoader());
    }

    public static final Parcelable.Creator<ProductParameter> CREATOR = new Parcelable.Creator<ProductParameter>() {
        @Override
        public ProductParameter createFromParcel(Parcel source) {
            return new ProductParameter(source);
        }

        @Override
        public ProductParameter[] newArray(int size) {
            return new ProductParameter[size];
        }
    };
}
