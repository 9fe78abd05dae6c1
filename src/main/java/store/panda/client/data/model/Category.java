/*
 * Describes one node of a category tree, holding its own subcategories, a link back to its parent
 * and display flags, and passes it between Android components as a Parcelable. Instances come from
 * the plain constructors, from the factory for the all-categories root, or from the parcel
 * constructor. The parcel constructor reads fields back in exactly the order writeToParcel writes
 * them. equals and hashCode cover the same fields, children and parent included, so two categories
 * compare equal only when everything reachable from them matches.
 */
package store.panda.client.data.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import ru.pandao.client.R;

public class Category implements Parcelable {

    /**
     * Fixed ids and icon paths for built-in categories; createAllCategoriesCategory uses
     * ROOT_ALL_PRODUCTS_ID and ROOT_ALL_PRODUCTS_ICON_PATH.
     */
    public static final String CATEGORY_POINTS_ID = "points";
    public static final String ROOT_ALL_PRODUCTS_ID = "rootAllProducts";
    public static final String ROOT_ALL_PRODUCTS_ICON_PATH = "path";
    public static final String ROOT_BEST_PRODUCTS_ICON_PATH = "pathBest";
    public static final String CATEGORY_BEST_ID = "best";
    /**
     * The value of type that makes hasAdverts return true.
     */
    private static final String CATEGORY_TYPE_ADVERTS = "adverts";
    private String id;
    private String icon;
    private List<Category> subcategories;
    private String title;
    private Category parentCategory;
    private int contentRating;
    private String type;
    private boolean filtersAllowed;
    private boolean insertions;
    private String rootCategoryName;
    /**
     * Package-private, unlike the other fields; the parent-linking constructor sets it to false.
     */
    boolean hasSubcategories;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Never returns null: a missing list becomes an immutable empty list, so callers can iterate
     * without a check but cannot add to the result in that case.
     */
    public List<Category> getSubcategories() {
        return subcategories == null ? Collections.<Category>emptyList() : subcategories;
    }

    public String getTitle() {
        return title;
    }

    public Category getParentCategory() {
        return parentCategory;
    }

    public int getContentRating() {
        return contentRating;
    }

    public boolean isFiltersAllowed() {
        return filtersAllowed;
    }

    public boolean hasInsertions() {
        return insertions;
    }

    public String getRootCategoryName() {
        // Falls back to the title when the stored name is null or empty; for example, an empty
        // name with title Shoes returns Shoes.
        return !TextUtils.isEmpty(rootCategoryName)
                ? rootCategoryName
                : getTitle();
    }

    public void setRootCategoryName(final String rootCategoryName) {
        this.rootCategoryName = rootCategoryName;
    }

    public boolean isHasSubcategories() {
        return hasSubcategories;
    }

    public boolean hasAdverts() {
        // Calling equals on the constant makes a null type give false instead of throwing.
        return CATEGORY_TYPE_ADVERTS.equals(type);
    }

    public Category() {
    }

    public Category(String id, String icon, String title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public Category(String id, String icon, String title, boolean insertions) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.insertions = insertions;
    }

    /**
     * Builds a child with a known parent; subcategories stays null, so getSubcategories reports an
     * empty list.
     */
    public Category(String id, String title, Category parentCategory) {
        this.title = title;
        this.id = id;
        hasSubcategories = false;
        this.parentCategory = parentCategory;
    }

    public static Category createAllCategoriesCategory(Context context) {
        // The title comes from a localized string resource, which is why a Context is needed; no
        // subcategories are attached.
        return new Category(ROOT_ALL_PRODUCTS_ID, ROOT_ALL_PRODUCTS_ICON_PATH, context.getString(R.string.category_all_categories));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the parcel format, and each write type must match its read. A new
        // field has to go in at the same position here and in the parcel constructor, or every
        // later read is misaligned.
        dest.writeString(this.id);
        dest.writeString(this.icon);
        dest.writeTypedList(this.subcategories);
        dest.writeString(this.title);
        // The parent is written as a full nested Category, with its own subcategories and parent,
        // so the parcel grows with everything reachable from this node.
        dest.writeParcelable(this.parentCategory, flags);
        dest.writeInt(this.contentRating);
        dest.writeString(this.type);
        // Booleans travel as the bytes 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.filtersAllowed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.insertions ? (byte) 1 : (byte) 0);
        dest.writeString(this.rootCategoryName);
        dest.writeByte(this.hasSubcategories ? (byte) 1 : (byte) 0);
    }

    protected Category(Parcel in) {
        this.id = in.readString();
        this.icon = in.readString();
        // Uses this class's own CREATOR, so each child is rebuilt through this same constructor,
        // recursively.
        this.subcategories = in.createTypedArrayList(CREATOR);
        this.title = in.readString();
        this.parentCategory = in.readParcelable(Category.class.getClassLoader());
        this.contentRating = in.readInt();
        this.type = in.readString();
        this.filtersAllowed = in.readByte() != 0;
        this.insertions = in.readByte() != 0;
        this.rootCategoryName = in.readString();
        this.hasSubcategories = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    @Override
    public String toString() {
        return "Category{" +
                "id='" + id + '\'' +
                ", icon='" + icon + '\'' +
                ", subcategories=" + subcategories +
                ", title='" + title + '\'' +
                ", parentCategory=" + parentCategory +
                ", contentRating=" + contentRating +
                ", type='" + type + '\'' +
                ", filtersAllowed=" + filtersAllowed +
                ", insertions=" + insertions +
                ", rootCategoryName='" + rootCategoryName + '\'' +
                ", hasSubcategories=" + hasSubcategories +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Category category = (Category) o;

        // The primitive fields are compared first, before the string, list and parent comparisons,
        // which can recurse.
        if (contentRating != category.contentRating) return false;
        if (filtersAllowed != category.filtersAllowed) return false;
        if (insertions != category.insertions) return false;
        if (hasSubcategories != category.hasSubcategories) return false;
        if (id != null ? !id.equals(category.id) : category.id != null) return false;
        if (icon != null ? !icon.equals(category.icon) : category.icon != null) return false;
        if (subcategories != null ? !subcategories.equals(category.subcategories) : category.subcategories != null)
            return false;
        if (title != null ? !title.equals(category.title) : category.title != null) return false;
        if (parentCategory != null ? !parentCategory.equals(category.parentCategory) : category.parentCategory != null)
            return false;
        if (type != null ? !type.equals(category.type) : category.type != null) return false;
        return rootCategoryName != null ? rootCategoryName.equals(category.rootCategoryName) : category.rootCategoryName == null;

    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals checks, multiplying by 31 at each step. A category
        // whose fields are all null, zero or false hashes to 0, since every step is 31 times 0
        // plus 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (subcategories != null ? subcategories.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (parentCategory != null ? parentCategory.hashCode() : 0);
        result = 31 * result + contentRating;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (filtersAllowed ? 1 : 0);
        result = 31 * result + (insertions ? 1 : 0);
        result = 31 * result + (rootCategoryName != null ? rootCategoryName.hashCode() : 0);
        result = 31 * result + (hasSubcategories ? 1 : 0);
        return result;
    }
}
