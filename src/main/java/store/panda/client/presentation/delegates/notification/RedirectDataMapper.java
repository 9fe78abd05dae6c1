/*
 * Reads fields out of a push's redirect payload for PushTargetResolver. Every public method first
 * checks that both the redirect and its data exist and returns null otherwise. buildCategoryTags
 * wraps the payload into a one-element list holding a category filter tag whose parent title comes
 * from DeviceInfo. The other two return a single field of the payload.
 */
package store.panda.client.presentation.delegates.notification;

import android.os.Parcelable;

import java.util.ArrayList;

import store.panda.client.data.model.Category;
import store.panda.client.data.model.FilterTag;
import store.panda.client.data.model.PushData;
import store.panda.client.data.model.PushModel;
import store.panda.client.local.DeviceInfo;

public class RedirectDataMapper {

    private final DeviceInfo repository;

    public RedirectDataMapper(DeviceInfo repository) {
        this.repository = repository;
    }

    /**
     * pushModel itself must be non-null: getRedirect() is called on it unguarded, so a null model
     * throws NullPointerException.
     */
    private boolean hasRedirectData(PushModel pushModel) {
        return pushModel.getRedirect() != null && pushModel.getRedirect().getData() != null;
    }

    public ArrayList<FilterTag<? extends Parcelable>> buildCategoryTags(PushModel pushModel) {
        if (!hasRedirectData(pushModel)) {
            return null;
        }

        PushData data = pushModel.getRedirect().getData();

        // The category takes id, icon and title from the payload in that order.
        Category category = new Category(data.getId(),
                data.getIcon(),
                data.getTitle());

        ArrayList<FilterTag<? extends Parcelable>> list = new ArrayList<>();
        FilterTag<? extends Parcelable> categoryFilterTag = FilterTag.createCategoryTag(category);
        // The parent title is the default product title from DeviceInfo, not a value carried by
        // the push.
        categoryFilterTag.setParentTitle(repository.getDefaultProductTitle());
        list.add(categoryFilterTag);

        return list;
    }

    public String extractCurrency(PushModel pushModel) {
        if (!hasRedirectData(pushModel)) {
            return null;
        }
        return pushModel.getRedirect().getData().getCurrency();
    }

    public String extractPromocode(PushModel pushModel) {
        if (!hasRedirectData(pushModel)) {
            return null;
        }
        return pushModel.getRedirect().getData().getPromocode();
    }
}
