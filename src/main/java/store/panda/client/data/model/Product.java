/*
 * Detail fields are held alongside what ProductSummary provides: shop, review count, parameters,
 * variants, video reviews, SKU, plain and HTML description, share link, two nullable ratings and
 * extra image URLs. Most fields have a setter; the two ratings and videoReview are only read, so
 * in this class they are filled only from a Parcel. Null survives the parcel round trip
 * differently per field, as noted on the Parcel constructor.
 */
package store.panda.client.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends ProductSummary with detail fields. Parceling writes the ProductSummary part first, then the fields
 * here.
 */
public class Product extends ProductSummary implements Parcelable {

	private Shop shop;
	private int reviewsCount;
	private List<ProductParameter> parameters;
	private List<ProductVariant> variants;
	private List<VideoReview> videoReview;
	private String sku;
	private String description;
	private String descriptionHtml;
	private String shareLink;
	/**
	 * Boxed Float, so a missing rating stays null. writeValue and readValue preserve that null
	 * across a Parcel.
	 */
	private Float raitingOfDelivery;
	private Float raitingOfDescription;
	private List<String> extraImages;

	public Product(String id) {
		super(id);
	}

	public String getDescription() {
		return description;
	}

	public String getDescriptionHtml() {
		return descriptionHtml;
	}

	public List<String> getExtraImages() {
		return extraImages;
	}

	public List<ProductParameter> getParametrs() {
		return parameters;
	}

	public Float getRaitingOfDelivery() {
		return raitingOfDelivery;
	}

	public Float getRaitingOfDescription() {
		return raitingOfDescription;
	}

	public int getReviewsCount() {
		return reviewsCount;
	}

	public String getShareLink() {
		return shareLink;
	}

	public Shop getShop() {
		return shop;
	}

	public String getSku() {
		return sku;
	}

	public List<ProductVariant> getVariants() {
		return variants;
	}

	public List<VideoReview> getVideoReview() {
		return videoReview;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDescriptionHtml(String descriptionHtml) {
		this.descriptionHtml = descriptionHtml;
	}

	public void setExtraImages(List<String> extraImages) {
		this.extraImages = extraImages;
	}

	public void setParameters(List<ProductParameter> parameters) {
		this.parameters = parameters;
	}

	public void setReviewsCount(int reviewsCount) {
		this.reviewsCount = reviewsCount;
	}

	public void setShareLink(String shareLink) {
		this.shareLink = shareLink;
	}

	public void setShop(Shop shop) {
		this.shop = shop;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public void setVariants(List<ProductVariant> variants) {
		this.variants = variants;
	}

	@Override
	public String toString() {
		// Prints only the fields declared here; nothing from ProductSummary is included.
		return "Product{" +
				"sku='" + sku + '\'' +
				", variants=" + variants +
				", parameters=" + parameters +
				", videoReview=" + videoReview +
				", reviewsCount=" + reviewsCount +
				", description='" + description + '\'' +
				", descriptionHtml='" + descriptionHtml + '\'' +
				", shop=" + shop +
				", shareLink='" + shareLink + '\'' +
				", extraImages=" + extraImages +
				", raitingOfDescription=" + raitingOfDescription +
				", raitingOfDelivery=" + raitingOfDelivery +
				'}';
	}

	public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
		public Product createFromParcel(Parcel source) {return new Product(source);}

		public Product[] newArray(int size) {return new Product[size];}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The superclass part must be written first because the Parcel constructor calls super(in)
		// before reading anything else.
		super.writeToParcel(dest, flags);
		dest.writeString(this.sku);
		dest.writeTypedList(this.variants);
		dest.writeTypedList(this.parameters);
		// writeList tags each element with its type, so reading needs a class loader that can
		// resolve VideoReview.
		dest.writeList(this.videoReview);
		dest.writeInt(this.reviewsCount);
		dest.writeString(this.description);
		dest.writeString(this.descriptionHtml);
		// writeParcelable records the class name with the data, which is why the read side
		// supplies Shop's class loader. A null shop comes back as null.
		dest.writeParcelable(this.shop, flags);
		dest.writeString(this.shareLink);
		dest.writeStringList(this.extraImages);
		dest.writeValue(this.raitingOfDescription);
		dest.writeValue(this.raitingOfDelivery);
	}

	protected Product(Parcel in) {
		// Must run first to consume the ProductSummary bytes; otherwise every later read would be
		// misaligned.
		super(in);
		this.sku = in.readString();
		// createTypedArrayList returns null when a null list was written, so variants, parameters
		// and extraImages come back null if they were null.
		this.variants = in.createTypedArrayList(ProductVariant.CREATOR);
		this.parameters = in.createTypedArrayList(ProductParameter.CREATOR);
		// readList appends into an existing list, so an empty one is created first. As a result
		// videoReview is never null after unparcelling, even if it was null when written.
		this.videoReview = new ArrayList<VideoReview>();
		in.readList(this.videoReview, VideoReview.class.getClassLoader());
		this.reviewsCount = in.readInt();
		this.description = in.readString();
		this.descriptionHtml = in.readString();
		this.shop = in.readParcelable(Shop.class.getClassLoader());
		this.shareLink = in.readString();
		this.extraImages = in.createStringArrayList();
		this.raitingOfDescription = (Float) in.readValue(Float.class.getClassLoader());
		this.raitingOfDelivery = (Float) in.readValue(Float.class.getClassLoader());
	}

}
