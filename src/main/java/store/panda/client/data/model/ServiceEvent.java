/*
 * Parcelable event carrying a timestamp, description, location and service name. The only declared
 * constructor reads from a Parcel, and there are no setters, so the class's own code fills
 * instances only by unparcelling.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ServiceEvent implements Parcelable {

	private Date eventTime;
	private String description;
	private String location;
	private String serviceName;

	public ServiceEvent(Parcel in) {
		// The time arrives as epoch milliseconds with no null marker, so eventTime is always
		// non-null after reading.
		this.eventTime = new Date(in.readLong());
		this.description = in.readString();
		this.location = in.readString();
		this.serviceName = in.readString();
	}

	public String getDescription() {
		return description;
	}

	public Date getEventTime() {
		return eventTime;
	}

	public String getLocation() {
		return location;
	}

	public String getServiceName() {
		return serviceName;
	}

	public static final Parcelable.Creator<ServiceEvent> CREATOR = new Parcelable.Creator<ServiceEvent>() {
		public ServiceEvent createFromParcel(Parcel source) {return new ServiceEvent(source);}

		public ServiceEvent[] newArray(int size) {return new ServiceEvent[size];}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Dereferences eventTime, so parcelling an instance whose eventTime is null throws
		// NullPointerException.
		dest.writeLong(this.eventTime.getTime());
		dest.writeString(this.description);
		dest.writeString(this.location);
		dest.writeString(this.serviceName);
	}

}
