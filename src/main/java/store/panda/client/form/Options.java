/*
 * Holds one Category plus six on/off flags and passes them between Android components as a
 * Parcelable. OptionsBuilder writes the fields directly and the is-getters read them back.
 * writeToParcel and the Parcel constructor must keep the same field order, because a Parcel is
 * read back purely by position.
 */
package store.panda.client.form;

import android.os.Parcel;
import android.os.Parcelable;

import store.panda.client.data.model.Category;

public class Options implements Parcelable {

    private Category item;
    private boolean enabled;
    private boolean visible;
    private boolean premium;
    private boolean verified;
    private boolean featured;
    private boolean archived;

    public Options() {
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isArchived() {
        return archived;
    }

    public Category getItem() {
        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is item, premium, verified, enabled, visible, featured, archived, which
        // differs from the declaration order; the Parcel constructor must read in exactly this
        // order or flags land in the wrong fields.
        dest.writeParcelable(this.item, flags);
        // Each flag takes one byte: 1 for true, 0 for false.
        dest.writeByte(this.premium ? (byte) 1 : (byte) 0);
        dest.writeByte(this.verified ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.visible ? (byte) 1 : (byte) 0);
        dest.writeByte(this.featured ? (byte) 1 : (byte) 0);
        dest.writeByte(this.archived ? (byte) 1 : (byte) 0);
    }

    protected Options(Parcel in) {
        this.item = in.readParcelable(Category.class.getClassLoader());
        // Any nonzero byte reads as true, so the 1/0 bytes written above round-trip exactly.
        this.premium = in.readByte() != 0;
        this.verified = in.readByte() != 0;
        this.enabled = in.readByte() != 0;
        this.visible = in.readByte() != 0;
        this.featured = in.readByte() != 0;
        this.archived = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Options> CREATOR = new Parcelable.Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel source) {
            return new Options(source);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };

    /**
     * Fills a single Options created along with the builder; setters can be called in any order,
     * and anything left unset stays false or, for item, null.
     */
    public static class OptionsBuilder {
        private Options options = new Options();

        public OptionsBuilder setItem(Category item) {
            options.item = item;
            return this;
        }

        public OptionsBuilder setEnabled(boolean enabled) {
            options.enabled = enabled;
            return this;
        }

        public OptionsBuilder setVisible(boolean visible) {
            options.visible = visible;
            return this;
        }

        public OptionsBuilder setVerified(boolean verified) {
            options.verified = verified;
            return this;
        }

        public OptionsBuilder setPremium(boolean premium) {
            options.premium = premium;
            return this;
        }

        public OptionsBuilder setArchived(boolean archived) {
            options.archived = archived;
            return this;
        }

        public OptionsBuilder setFeatured(boolean featured) {
            options.featured = featured;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so later setter calls on this
         * builder change the Options already returned.
         */
        public Options build() {
            return options;
        }

    }
}
