/*
 * Holds the active catalog filter tags and emits a copy sorted by type to subscribers after each
 * change. Methods that change the tags edit the tags set and end in publishTags, which sorts
 * through buildSortedList and pushes the list into tagsSubject; getTagsObservable exposes that
 * stream. addTag keeps one tag per type, mergeTags swaps a whole type, and removeTag cascades
 * around type 14.
 */
package store.panda.client.presentation.screens.catalog;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.subjects.PublishSubject;

import rx.Observable;

import store.panda.client.data.model.FilterTag;

public class TagSelection {

    protected final Set<FilterTag<? extends Parcelable>> tags = new HashSet<>();
    /**
     * A PublishSubject, so a subscriber sees only the lists published after it subscribes.
     */
    protected final PublishSubject<List<FilterTag<? extends Parcelable>>> tagsSubject = PublishSubject.create();


    /**
     * Swaps the first tag of the same type found in set order, or adds the tag if there is none;
     * it publishes either way.
     */
    public void addTag(FilterTag<? extends Parcelable> tag) {
        if (!replaceTagOfSameType(tag)) {
            tags.add(tag);
        }
        publishTags();
    }

    /**
     * A null or empty list just clears the set.
     */
    public void setTags(List<FilterTag<? extends Parcelable>> newTags) {
        tags.clear();
        if (newTags != null) {
            tags.addAll(newTags);
        }
        publishTags();
    }

    /**
     * Returns the first type-3 tag in set order, or null.
     */
    public FilterTag<? extends Parcelable> findTypeThreeTag() {
        for (FilterTag<? extends Parcelable> tag : tags) {
            if (tag.getType() == 3) {
                return tag;
            }
        }
        return null;
    }

    public ArrayList<FilterTag<? extends Parcelable>> getSortedTags() {
        return buildSortedList();
    }

    /**
     * Lists emitted while a subscriber has no outstanding request are dropped.
     */
    public Observable<List<FilterTag<? extends Parcelable>>> getTagsObservable() {
        return tagsSubject.onBackpressureDrop();
    }

    public boolean hasType19Tag() {
        for (FilterTag<? extends Parcelable> tag : tags) {
            if (tag.getType() == 19) {
                return true;
            }
        }
        return false;
    }

    public boolean hasType20Tag() {
        for (FilterTag<? extends Parcelable> tag : tags) {
            if (tag.getType() == 20) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns right after changing the set, so the loop's iterator is never advanced over a
     * modified set.
     */
    private boolean replaceTagOfSameType(FilterTag<? extends Parcelable> tag) {
        for (FilterTag<? extends Parcelable> existingTag : tags) {
            if (existingTag.getType() == tag.getType()) {
                tags.remove(existingTag);
                tags.add(tag);
                return true;
            }
        }
        return false;
    }

    /**
     * newTags must be non-null; an empty list changes nothing but still publishes.
     */
    public void mergeTags(List<FilterTag<? extends Parcelable>> newTags) {
        replaceTagsOfFirstType(newTags);
        publishTags();
    }

    public void removeTag(FilterTag<? extends Parcelable> tag) {
        tags.remove(tag);
        // Removing a type-14 tag also drops every tag of a higher type.
        if (tag.getType() == 14) {
            List<FilterTag<? extends Parcelable>> delete = new ArrayList<>();
            for (FilterTag<? extends Parcelable> t : tags) {
                if (t.getType() > 14) {
                    delete.add(t);
                }
            }
            tags.removeAll(delete);
        }
        int minType = Integer.MAX_VALUE;
        for (FilterTag<? extends Parcelable> t : tags) {
            if (t.getType() < minType) {
                minType = t.getType();
            }
        }

        // If a type below 14 remains, this only publishes. Otherwise, including an empty set where
        // minType stays at Integer.MAX_VALUE, the deletable tags go too and removeDeletableTags
        // publishes. Example: removing 14 from types {14, 16} also drops 16 and takes the else
        // branch.
        if (minType < 14) {
            publishTags();
        } else {
            removeDeletableTags();
        }
    }

    public void removeDeletableTags() {
        List<FilterTag<? extends Parcelable>> deletableTags = new ArrayList<>();
        for (FilterTag<? extends Parcelable> tag : tags) {
            if (tag.isDeletable()) {
                deletableTags.add(tag);
            }
        }
        tags.removeAll(deletableTags);
        publishTags();
    }

    /**
     * Only the first element's type counts: existing tags of that type are removed, then all of
     * newTags are added. Example: new types {5, 7} remove only the old type-5 tags.
     */
    private void replaceTagsOfFirstType(List<FilterTag<? extends Parcelable>> newTags) {
        List<FilterTag<? extends Parcelable>> typedTags = new ArrayList<>();
        if (!newTags.isEmpty()) {
            int type = newTags.get(0).getType();
            for (FilterTag<? extends Parcelable> tag : tags) {
                if (tag.getType() == type) {
                    typedTags.add(tag);
                }
            }
            tags.removeAll(typedTags);
            tags.addAll(newTags);
        }
    }

    /**
     * Publishes only when something was removed; the break stops the loop from iterating a set it
     * just changed.
     */
    public void removeFirstTagOfType(int type) {
        for (FilterTag<? extends Parcelable> tag : tags) {
            if (tag.getType() == type) {
                tags.remove(tag);
                publishTags();
                break;
            }
        }
    }

    /**
     * Collects the matches before removing them, and publishes even if none matched.
     */
    public void removeAllTagsOfType(int type) {
        List<FilterTag<? extends Parcelable>> deletable = new ArrayList<>();
        for (FilterTag<? extends Parcelable> tag : tags) {
            if (tag.getType() == type) {
                deletable.add(tag);
            }
        }
        tags.removeAll(deletable);
        publishTags();
    }

    public void publishTags() {
        tagsSubject.onNext(buildSortedList());
    }

    /**
     * Collections.sort is stable, so tags of equal type keep their set iteration order.
     */
    private ArrayList<FilterTag<? extends Parcelable>> buildSortedList() {
        ArrayList<FilterTag<? extends Parcelable>> tagsList = new ArrayList<>(tags);
        Collections.sort(tagsList, (o1, o2) -> {
            if (o1.getType() > o2.getType()) {
                return 1;
            } else if (o1.getType() < o2.getType()) {
                return -1;
            } else {
                return 0;
            }
        });
        return tagsList;
    }
}
