/*
 * Describes one item's stock at one warehouse: regular and discounted prices, regular and
 * discounted point amounts, warehouse name, inventory count, discount, warehouse id and delivery
 * options. The protected constructor reads the Parcel form in the same order writeToParcel writes
 * it. CartItem parcels lists of these through CREATOR.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WarehouseStock implements Parcelable {

	public static final String GROUP_ID = "warehouses13456";
	public static final String GROUP_NAME = "Склад";

	private Price price;
	private Price discountPrice;
	private Price points;
	private Price discountPoints;
	private String warehouseName;
	private int inventory;
	private int discount;
	private String warehouseId;
	private List<DeliveryOption> shipments;

	public int getDiscount() {
		return discount;
	}

	public WarehouseStock() {
	}

	public Price getDiscountPoints() {
		return discountPoints;
	}

	public Price getDiscountPrice() {
		return discountPrice;
	}

	public int getInventory() {
		return inventory;
	}

	public Price getPoints() {
		return points;
	}

	public Price getPrice() {
		return price;
	}

	public List<DeliveryOption> getShipments() {
		return shipments;
	}

	public String getWarehouseId() {
		return warehouseId;
	}

	public String getWarehouseName() {
		return warehouseName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Each Price goes through writeParcelable, which records its class name, so a null price
		// survives the round trip as null.
		out.writeParcelable(price, flags);
		out.writeParcelable(discountPrice, flags);
		out.writeParcelable(points, flags);
		out.writeParcelable(discountPoints, flags);
		out.writeString(warehouseName);
		out.writeInt(inventory);
		out.writeInt(discount);
		out.writeString(warehouseId);
		out.writeTypedList(shipments);
	}

	public static final Parcelable.Creator<WarehouseStock> CREATOR = new Parcelable.Creator<WarehouseStock>() {
		public WarehouseStock createFromParcel(Parcel in) {
			return new WarehouseStock(in);
		}

		public WarehouseStock[] newArray(int size) {
			return new WarehouseStock[size];
		}
	};

	protected WarehouseStock(Parcel in) {
		// Passes Price's class loader so readParcelable can resolve the recorded class. The order
		// of reads matches writeToParcel.
		price = in.readParcelable(Price.class.getClassLoader());
		discountPrice = in.readParcelable(Price.class.getClassLoader());
		points = in.readParcelable(Price.class.getClassLoader());
		discountPoints = in.readParcelable(Price.class.getClassLoader());
		warehouseName = in.readString();
		inventory = in.readInt();
		discount = in.readInt();
		warehouseId = in.readString();
		// Rebuilds the delivery options with DeliveryOption.CREATOR, mirroring writeTypedList. The
		// result is null if a null list was written.
		shipments = in.createTypedArrayList(DeliveryOption.CREATOR);
	}
}
