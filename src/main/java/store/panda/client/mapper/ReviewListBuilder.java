/*
 * Keeps review wrappers from every page received so far and rebuilds the full list of screen rows
 * from them on each build. Pages enter through buildItems, which getItems and buildSingle also
 * call. updateReview, removeReview and clear edit the stored list in place, so the next build
 * reflects the change. A ChangeReviewInfo header row is inserted at most once per builder, and
 * never after refreshService sets the closed flag.
 */
package store.panda.client.mapper;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import store.panda.client.data.model.Review;
import store.panda.client.data.model.ReviewPagingResult;
import store.panda.client.data.model.ReviewWrapper;
import store.panda.client.data.model.ReviewsPage;
import store.panda.client.local.PreferencesStorage;
import store.panda.client.presentation.screens.reviews.common.ChangeReviewInfo;
import store.panda.client.presentation.screens.reviews.common.FutureReviewItem;
import store.panda.client.presentation.screens.reviews.common.ReviewItem;
import store.panda.client.presentation.screens.reviews.common.ReviewListItem;
import store.panda.client.presentation.util.MultiValueMap;

public class ReviewListBuilder {
    /**
     * Every wrapper received so far, in arrival order; each build reads all of it, so a page
     * passed twice shows its reviews twice.
     */
    private final List<ReviewWrapper> reviews;
    /**
     * Groups published reviews by day and month name in the device locale, so reviews from the
     * same date in different years share a group.
     */
    private final SimpleDateFormat dateFormat;
    /**
     * Set after the first header insertion and never reset, not even by clear.
     */
    private boolean headerAdded;

    private PreferencesStorage prefs;

    public ReviewListBuilder(PreferencesStorage prefs) {
        dateFormat = new SimpleDateFormat("d MMMM", Locale.getDefault());
        headerAdded = false;
        reviews = new ArrayList<>();

        this.prefs = prefs;
    }

    public List<ReviewListItem> buildSingle(Review review) {
        List<ReviewWrapper> list = new ArrayList<>();
        // The single review is appended to the stored list like any page, so the returned rows
        // cover every stored review, not only this one.
        list.add(new ReviewWrapper(1, review, null));
        return buildItems(new ReviewsPage(list)).getList();
    }

    public void removeReview(Review review) {
        replaceReview(review, false);
    }

    public List<Review> getPublishedReviews() {
        List<Review> published = new ArrayList<>();
        for (ReviewWrapper wrapper : reviews) {
            if (wrapper.getType() == 1) {
                published.add(wrapper.getPublishedReview());
            }
        }
        return published;
    }

    public void updateReview(Review review) {
        replaceReview(review, true);
    }

    public List<ReviewListItem> getItems() {
        return buildItems(new ReviewsPage()).getList();
    }

    public ReviewPagingResult buildItems(ReviewsPage page) {

        if (page.getReviews() != null) {
            reviews.addAll(page.getReviews());
        }

        List<ReviewListItem> list = new ArrayList<>();
        MultiValueMap<String, Review> map = new MultiValueMap<>();
        for (ReviewWrapper wrapper : reviews) {
            // Type 1 wrappers are published reviews grouped under their date key; type 0 wrappers
            // become future review rows at once, so they all come before the published rows, and
            // any other type is dropped.
            if (1 == wrapper.getType()) {
                Review review = wrapper.getPublishedReview();
                map.addValue(dateFormat.format(review.getCreatedDate()), review);
            } else if (wrapper.getType() == 0) {
                list.add(new FutureReviewItem(wrapper.getFutureReview()));
            }
        }
        for (String key : map.keySet()) {
            for (Review review : map.get(key)) {
                list.add(new ReviewItem(review));
            }
        }
        if (!prefs.isChangeReviewInfoClosed()) {
            // The header goes in at index 0 only when preferences do not mark it closed, at least
            // one published review exists, and no earlier build added it.
            if (!map.isEmpty() && !headerAdded) {
                list.add(0, new ChangeReviewInfo());
                headerAdded = true;
            }
        }
        return new ReviewPagingResult(list, page.getTotal(), page.getOffset());
    }

    public void refreshService() {
        prefs.setChangeReviewInfoClosed();
    }

    public void clear() {
        reviews.clear();
    }

    private void replaceReview(Review review, boolean replace) {
        for (ReviewWrapper wrapper : reviews) {
            // Only the first published wrapper with the same id is changed; the loop breaks right
            // after the list changes, because continuing a for-each after a removal can throw
            // ConcurrentModificationException.
            if (wrapper.getType() == 1 && TextUtils.equals(review.getId(), wrapper.getPublishedReview().getId())) {
                int replaceIndex = reviews.indexOf(wrapper);
                reviews.remove(wrapper);
                if (replace && replaceIndex != -1) {
                    // With replace set, the new review takes the removed one's index, so an
                    // updated review keeps its place; a removal just shrinks the list.
                    reviews.add(replaceIndex, new ReviewWrapper(1, review, null));
                }
                break;
            }
        }
    }
}
