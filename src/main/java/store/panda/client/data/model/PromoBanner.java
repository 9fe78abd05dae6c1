/*
 * Carries a promo banner's id, title, image, promo id, background and description as a value
 * object that can sit in a feed and be parcelled. equals and hashCode both use all six fields and
 * handle nulls, so two banners built from the same data are treated as equal in sets and maps.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PromoBanner implements Parcelable, FeedItem {

    private String id;
    private String title;
    private String image;
    private String promoId;
    private String background;
    private String description;

    public PromoBanner(String id, String title, String image, String promoId, String background, String description) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.promoId = promoId;
        this.background = background;
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof, rather than getClass, lets a subclass instance compare equal to a
        // PromoBanner that has the same fields.
        if (!(o instanceof PromoBanner)) return false;

        PromoBanner that = (PromoBanner) o;

        // Each field check treats two nulls as equal, and null against a value as unequal.
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (promoId != null ? !promoId.equals(that.promoId) : that.promoId != null) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (background != null ? !background.equals(that.background) : that.background != null)
            return false;
        return description != null ? description.equals(that.description) : that.description == null;

    }

    public String getBackground() {
        return background;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPromoId() {
        return promoId;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Built from the same six fields as equals, with each null counted as 0 and folded in by a
        // factor of 31, so equal banners always hash alike.
        int result = image != null ? image.hashCode() : 0;
        result = 31 * result + (promoId != null ? promoId.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (background != null ? background.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is image, promoId, id, title, background, description, which differs
        // from the constructor's order. The parcel constructor reads in this same order, and both
        // must change together.
        dest.writeString(this.image);
        dest.writeString(this.promoId);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.background);
        dest.writeString(this.description);
    }

    /**
     * Leaves every field null.
     */
    public PromoBanner() {
    }

    protected PromoBanner(Parcel in) {
        this.image = in.readString();
        this.promoId = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.background = in.readString();
        this.description = in.readString();
    }

    public static final Parcelable.Creator<PromoBanner> CREATOR = new Parcelable.Creator<PromoBanner>() {
        @Override
        public PromoBanner createFromParcel(Parcel source) {
            return new PromoBanner(source);
        }

        @Override
        public PromoBanner[] newArray(int size) {
            return new PromoBanner[size];
        }
    };
}
