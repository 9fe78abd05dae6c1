/*
 * Turns catalog query settings into a map of request parameters. The fluent setters store values,
 * with markers and insertion copying fields out of the objects they receive, and build reads every
 * field into a new HashMap, skipping unset ones. Filter tags are added last, so a tag whose title
 * equals a fixed key such as limit replaces that key's value.
 */
package store.panda.client.data.remote.params;

import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.data.model.FilterTag;
import store.panda.client.data.model.InsertionMetaData;

public class CatalogParams extends QueryParams {

    public static final String LIMIT = "limit";
    public static final String OFFSET = "offset";
    public static final String QP_ID = "qpId";
    public static final String Q_ID = "qId";
    public static final String IMAGE_WIDTH = "imageWidth";
    public static final String SHUFFLE = "shuffle";
    public static final String INSERTION_TYPE = "insertionType";
    public static final String ADVERT_ID = "advertId";
    public static final String SEARCH_SOURCE = "searchSource";
    public static final String FILTER = "filter";

    /**
     * Must not be null when build runs, since build iterates over it, and catalogTags stores the
     * list it is given without copying it.
     */
    protected List<FilterTag<? extends Parcelable>> tags = new ArrayList<>();

    private String qpId;
    private String qid;
    private Integer imageWidth;
    /**
     * A plain int, so build always sends shuffle, as "0" if markers was never called.
     */
    private int shuffle;

    private String insertionType;
    private String advertId;
    private String searchSource;

    protected Integer limit;
    protected Integer offset;

    @Override
    public Map<String, String> build() {
        Map<String, String> result = new HashMap<>();

        if (limit != null) result.put(LIMIT, String.valueOf(limit));
        if (offset != null) result.put(OFFSET, String.valueOf(offset));
        // Only qid and qpId are HTML-escaped, so for example "a&b" becomes "a&amp;b", while
        // searchSource and tag values go in unchanged.
        if (!TextUtils.isEmpty(qid)) result.put(Q_ID, TextUtils.htmlEncode(qid));
        if (!TextUtils.isEmpty(qpId)) result.put(QP_ID, TextUtils.htmlEncode(qpId));
        if (imageWidth != null) result.put(IMAGE_WIDTH, String.valueOf(imageWidth));

        result.put(SHUFFLE, String.valueOf(shuffle));

        if (insertionType != null) result.put(INSERTION_TYPE, String.valueOf(insertionType));
        if (advertId != null) result.put(ADVERT_ID, String.valueOf(advertId));
        if (searchSource != null) result.put(SEARCH_SOURCE, searchSource);

        // Tags of type 18 are joined into a single "filter" parameter; all others are sent as separate parameters
        StringBuilder filterBuilder = new StringBuilder();
        // For example, tags (type 18, "color", "red"), (type 18, "size", "M") and (type 3,
        // "brand", "x") give brand=x and filter={color:red,size:M}. A tag that is not type 18 and
        // has an empty title is dropped, and repeated titles keep the last value.
        for (FilterTag<? extends Parcelable> t : tags) {
            if (t.getType() != 18) {
                if (!TextUtils.isEmpty(t.getRequestParamTitle())) {
                    result.put(t.getRequestParamTitle(), t.getRequestParamValue());
                }
            } else {
                if (filterBuilder.length() > 0) {
                    filterBuilder.append(',');
                }
                filterBuilder.append(t.getRequestParamTitle());
                filterBuilder.append(':');
                filterBuilder.append(t.getRequestParamValue());
            }
        }
        if (filterBuilder.length() > 0) {
            result.put(FILTER, "{" + filterBuilder.toString() + "}");
        }

        return result;
    }

    public CatalogParams catalogTags(List<FilterTag<? extends Parcelable>> tags) {
        this.tags = tags;
        return this;
    }

    public CatalogParams imageWidth(int count) {
        this.imageWidth = count;
        return this;
    }

    /**
     * Reads both values from meta at once, so a null meta throws NullPointerException and later
     * changes to meta are not seen.
     */
    public CatalogParams insertion(InsertionMetaData meta) {
        this.insertionType = meta.getType();
        this.advertId = meta.getId();
        return this;
    }

    public CatalogParams limit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Copies screen into qid, category into qpId and quantity into shuffle, overwriting values
     * from any earlier call.
     */
    public CatalogParams markers(EventMarkers markers) {
        this.qid = markers.getScreen();
        this.qpId = markers.getCategory();
        this.shuffle = markers.getQuantity();
        return this;
    }

    public CatalogParams offset(int offset) {
        this.offset = offset;
        return this;
    }

    public CatalogParams searchSource(String searchSource) {
        this.searchSource = searchSource;
        return this;
    }
}
