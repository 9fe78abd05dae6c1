/*
 * Holds the data of a claim request: a comment, a reason, a contact email and five lists of photo
 * strings, each list covering a different subject. All values arrive through the single
 * constructor and are read back through getters, and nothing changes them after construction.
 */
package store.panda.client.data.remote.body;

import java.util.List;

public class ClaimBody {

    private final String comment;
    private final String reason;

    /**
     * Fixed at 2 for every instance, because no constructor argument sets it, so getVersion always
     * returns 2.
     */
    private final int version = 2;

    private final List<String> photoProduct;
    private final List<String> photoProductDefect;
    private final List<String> photoProductLabel;
    private final List<String> photoPostPackageLabel;
    private final List<String> photoPackageBarcode;

    private final String email;

    /**
     * The argument order differs from the field order, since email comes third, before the five
     * photo lists. Each list reference is stored as given, with no copy or null check, so the
     * getters return the caller's own lists and later changes to them show through.
     */
    public ClaimBody(String comment,
                     String reason,
                     String email,
                     List<String> photoProduct,
                     List<String> photoProductDefect,
                     List<String> photoProductLabel,
                     List<String> photoPostPackageLabel,
                     List<String> photoPackageBarcode) {
        this.comment = comment;
        this.reason = reason;
        this.email = email;
        this.photoProduct = photoProduct;
        this.photoProductDefect = photoProductDefect;
        this.photoProductLabel = photoProductLabel;
        this.photoPostPackageLabel = photoPostPackageLabel;
        this.photoPackageBarcode = photoPackageBarcode;
    }

    public String getComment() {
        return comment;
    }

    public String getEmail() {
        return email;
    }

    public List<String> getPhotoPackageBarcode() {
        return photoPackageBarcode;
    }

    public List<String> getPhotoPostPackageLabel() {
        return photoPostPackageLabel;
    }

    public List<String> getPhotoProduct() {
        return photoProduct;
    }

    public List<String> getPhotoProductDefect() {
        return photoProductDefect;
    }

    public List<String> getPhotoProductLabel() {
        return photoProductLabel;
    }

    public String getReason() {
        return reason;
    }

    public int getVersion() {
        return version;
    }
}
