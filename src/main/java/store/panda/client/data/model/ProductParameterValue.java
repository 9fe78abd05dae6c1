/*
 * Holds one value of a product parameter as four strings (id, title, small image and color) and
 * moves it between Android components as a Parcelable. Those strings are written and read in the
 * same fixed order.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductParameterValue implements Parcelable {

    private String id;
    private String title;
    private String smallImage;
    /**
     * Has no setter; of the constructors shown, only the parcel constructor fills it.
     */
    private String color;

    public String getColor() {
        return color;
    }

    public String getId() {
        return id;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ProductParameterValue() {

    }

    /**
     * Leaves smallImage and color null; setSmallImage can fill the image later, but color stays
     * null.
     */
    public ProductParameterValue(String id, String title) {
        this.id = id;
        this.title = title;
    }

    @Override
    public String toString() {
        return "ProductParameterValue{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", smallImage='" + smallImage + '\'' +
                ", color='" + color + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, title, smallImage, color must match the reads in the parcel constructor.
        // Since all four are strings, swapping two lines would silently swap those values.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.smallImage);
        dest.writeString(this.color);
    }

    protected ProductParameterValue(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.smallImage = in.readString();
        this.color = in.readString();
    }

    public static final Parcelable.Creator<ProductParameterValue> CREATOR = new Parcelable.Creator<ProductParameterValue>() {
        @Override
        public ProductParameterValue createFromParcel(Parcel source) {
            return new ProductParameterValue(source);
        }

        @Override
        public ProductParameterValue[] newArray(int size) {
            return new ProductParameterValue[size];
        }
    };
}
