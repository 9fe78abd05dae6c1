/*
 * Describes one variant of a product: its id, sku, icon, images, parameters and per-warehouse
 * stock, passed between components as a Parcelable. The two-argument constructor builds a
 * per-warehouse variant from an existing one by extending its id with the warehouse id.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProductVariant implements Parcelable {

    private String id;

    private String sku;

    private String icon;

    /**
     * The three lists start out empty rather than null, so the getters return a list even for a
     * default-built object.
     */
    private List<String> images = new ArrayList<>();

    private List<ProductParameter> parameters = new ArrayList<>();

    private List<WarehouseStock> inventories = new ArrayList<>();


    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public List<WarehouseStock> getInventories() {
        return inventories;
    }

    public List<ProductParameter> getParameters() {
        return parameters;
    }

    public String getSku() {
        return sku;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Replaces the contents in place instead of swapping the reference, so passing null throws
     * from addAll. Passing the list returned by getImages empties that list before addAll runs,
     * which leaves it empty.
     */
    public void setImages(List<String> images) {
        this.images.clear();
        this.images.addAll(images);
    }

    public void setParameters(List<ProductParameter> parameters) {
        this.parameters.clear();
        this.parameters.addAll(parameters);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.sku);
        dest.writeString(this.icon);
        dest.writeStringList(this.images);
        dest.writeTypedList(this.parameters);
        dest.writeTypedList(this.inventories);
    }

    public ProductVariant() {
    }

    public ProductVariant(ProductVariant productVariant, WarehouseStock warehouseStock) {
        // The warehouse id is appended after a pipe, so variant "v1" and warehouse "w2" give
        // "v1|w2". Each warehouse copy of a variant therefore gets its own id.
        this.id = productVariant.getId() + "|" + warehouseStock.getWarehouseId();
        this.sku = productVariant.getSku();
        this.icon = productVariant.getIcon();
        // images and parameters point at the source's lists rather than at copies, so a later
        // setImages or setParameters on either object changes both. inventories stays the empty
        // list from its field initializer.
        this.images = productVariant.getImages();
        this.parameters = productVariant.getParameters();
    }

    protected ProductVariant(Parcel in) {
        this.id = in.readString();
        this.sku = in.readString();
        this.icon = in.readString();
        // Reads in the order writeToParcel wrote, and the typed lists are rebuilt with each
        // element class's CREATOR.
        this.images = in.createStringArrayList();
        this.parameters = in.createTypedArrayList(ProductParameter.CREATOR);
        this.inventories = in.createTypedArrayList(WarehouseStock.CREATOR);
    }

    public static final Parcelable.Creator<ProductVariant> CREATOR = new Parcelable.Creator<ProductVariant>() {
        @Override
        public ProductVariant createFromParcel(Parcel source) {
            return new ProductVariant(source);
        }

        @Override
        public ProductVariant[] newArray(int size) {
            return new ProductVariant[size];
        }
    };
}
