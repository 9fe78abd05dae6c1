/*
 * Describes one cart entry: its id, per-warehouse stock groups, the offered delivery options, the
 * chosen delivery variant's id and the warehouse id. Instances are made either through
 * CartItemBuilder or from a Parcel. writeToParcel and the Parcel constructor share one field
 * order, and the two lists travel as typed lists of WarehouseStock and DeliveryOption.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CartItem implements Parcelable {

	private String cartItemId;
	private List<WarehouseStock> groups;
	private String selectedDeliveryVariantId;
	private List<DeliveryOption> deliveryInfos;
	private String warehouseId;

	public CartItem() {

	}

	public String getCartItemId() {
		return cartItemId;
	}

	public List<DeliveryOption> getDeliveryInfos() {
		return deliveryInfos;
	}

	public List<WarehouseStock> getGroups() {
		return groups;
	}

	public String getSelectedDeliveryVariantId() {
		return selectedDeliveryVariantId;
	}

	public String getWarehouseId() {
		return warehouseId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(cartItemId);
		// writeTypedList writes each element through its own writeToParcel. The matching read
		// rebuilds the elements with that type's CREATOR.
		out.writeTypedList(groups);
		out.writeString(selectedDeliveryVariantId);
		out.writeTypedList(deliveryInfos);
		out.writeString(warehouseId);
	}

	public static final Parcelable.Creator<CartItem> CREATOR = new Parcelable.Creator<CartItem>() {
		public CartItem createFromParcel(Parcel in) {
			return new CartItem(in);
		}

		public CartItem[] newArray(int size) {
			return new CartItem[size];
		}
	};

	/**
	 * Reads the strings and lists in the order writeToParcel used. createTypedArrayList returns
	 * null when a null list was written, so groups and deliveryInfos can come back null.
	 */
	protected CartItem(Parcel in) {
		cartItemId = in.readString();
		groups = in.createTypedArrayList(WarehouseStock.CREATOR);
		selectedDeliveryVariantId = in.readString();
		deliveryInfos = in.createTypedArrayList(DeliveryOption.CREATOR);
		warehouseId = in.readString();
	}

	/**
	 * Fills a single CartItem through fluent setters, each of which returns the builder for
	 * chaining.
	 */
	public static class CartItemBuilder {

		private CartItem instance;

		public CartItemBuilder() {
			instance = new CartItem();
		}

		/**
		 * Returns the same instance on every call. Setters called afterwards therefore still
		 * change an item that was already handed out.
		 */
		public CartItem builder() {
			return instance;
		}

		public CartItemBuilder setCartItemId(String cartItemId) {
			instance.cartItemId = cartItemId;
			return this;
		}

		public CartItemBuilder setDeliveryInfos(List<DeliveryOption> deliveryInfos) {
			instance.deliveryInfos = deliveryInfos;
			return this;
		}

		public CartItemBuilder setGroups(List<WarehouseStock> groups) {
			instance.groups = groups;
			return this;
		}

		public CartItemBuilder setSelectedDeliveryVariantId(String selectedDeliveryVariantId) {
			instance.selectedDeliveryVariantId = selectedDeliveryVariantId;
			return this;
		}

		public CartItemBuilder setWarehouseId(String warehouseId) {
			instance.warehouseId = warehouseId;
			return this;
		}
	}
}
