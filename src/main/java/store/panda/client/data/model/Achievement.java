/*
 * Parcelable model of one achievement: its key, enabled flag, images and descriptions for each
 * state, points, receipt date, a viewed flag and an integer progress. Progress is read as a share
 * of 100, both as a fraction and as a has-progress check. Instances are built empty or from a
 * Parcel, and no setters are declared, so fields are filled only by the Parcel constructor or by
 * code outside this class. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Achievement implements Parcelable {

	/**
	 * Divisor for getRelativeProgress, so progress is treated as a percentage of this value.
	 */
	private static final int PROGRESS_MAX_VALUE = 100;
	/**
	 * Threshold for hasProgress; only values strictly above it count.
	 */
	private static final int PROGRESS_MIN_VALUE = 0;

	private String key;
	private boolean enabled;
	private String imageEnabled;
	private String imageDisabled;
	private String imageDisabledAlt;
	private String title;
	private String descriptionEnabled;
	private String descriptionDisabled;
	private int points;
	private Date dateOfReceipt;
	private boolean isViewed;
	private int progress;

	public Date getDateOfReceipt() {
		return dateOfReceipt;
	}

	public String getDescriptionDisabled() {
		return descriptionDisabled;
	}

	public String getDescriptionEnabled() {
		return descriptionEnabled;
	}

	public String getImageDisabled() {
		return imageDisabled;
	}

	public String getImageDisabledAlt() {
		return imageDisabledAlt;
	}

	public String getImageEnabled() {
		return imageEnabled;
	}

	public String getKey() {
		return key;
	}

	public int getPoints() {
		return points;
	}

	public int getProgress() {
		return progress;
	}

	public float getRelativeProgress() {
		// The float cast avoids integer division, so progress 45 gives 0.45. Values above 100 are
		// not clamped: 150 gives 1.5.
		return progress / (float) PROGRESS_MAX_VALUE;
	}

	public String getTitle() {
		return title;
	}

	public boolean hasProgress() {
		// Zero or negative progress reports false, and 1 or more reports true.
		return progress > PROGRESS_MIN_VALUE;
	}

	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public String toString() {
		return "Achievement{" +
				"key='" + key + '\'' +
				", enabled=" + enabled +
				", imageEnabled='" + imageEnabled + '\'' +
				", imageDisabled='" + imageDisabled + '\'' +
				", imageDisabledAlt='" + imageDisabledAlt + '\'' +
				", title='" + title + '\'' +
				", descriptionEnabled='" + descriptionEnabled + '\'' +
				", descriptionDisabled='" + descriptionDisabled + '\'' +
				", points=" + points +
				", dateOfReceipt=" + dateOfReceipt +
				", isViewed=" + isViewed +
				", progress=" + progress +
				'}';
	}

	public boolean wasViewed() {
		return isViewed;
	}

	public static final Parcelable.Creator<Achievement> CREATOR = new Parcelable.Creator<Achievement>() {
		public Achievement createFromParcel(Parcel source) {return new Achievement(source);}

		public Achievement[] newArray(int size) {return new Achievement[size];}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel reads are positional, so this order must match the Parcel constructor field for
		// field. The booleans travel as a single byte, 1 or 0.
		dest.writeString(this.key);
		dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
		dest.writeString(this.imageEnabled);
		dest.writeString(this.imageDisabled);
		dest.writeString(this.imageDisabledAlt);
		dest.writeString(this.title);
		dest.writeString(this.descriptionEnabled);
		dest.writeString(this.descriptionDisabled);
		dest.writeInt(this.points);
		// A null date is encoded as -1 and turned back into null on read. A Date whose time is
		// exactly -1 ms would come back as null as well.
		dest.writeLong(dateOfReceipt != null ? dateOfReceipt.getTime() : -1);
		dest.writeByte(this.isViewed ? (byte) 1 : (byte) 0);
		dest.writeInt(this.progress);
	}

	/**
	 * Leaves every field at its default: null strings and date, false flags, zero points and
	 * progress.
	 */
	public Achievement() {}

	protected Achievement(Parcel in) {
		this.key = in.readString();
		this.enabled = in.readByte() != 0;
		this.imageEnabled = in.readString();
		this.imageDisabled = in.readString();
		this.imageDisabledAlt = in.readString();
		this.title = in.readString();
		this.descriptionEnabled = in.readString();
		this.descriptionDisabled = in.readString();
		this.points = in.readInt();
		long tmpDateOfReceipt = in.readLong();
		// -1 is the marker writeToParcel uses for a missing date.
		this.dateOfReceipt = tmpDateOfReceipt == -1 ? null : new Date(tmpDateOfReceipt);
		this.isViewed = in.readByte() != 0;
		this.progress = in.readInt();
	}
}
