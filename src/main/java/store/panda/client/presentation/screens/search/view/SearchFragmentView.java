/*
 * Declares the two states the search screen's presenter can show: the initial one and a result
 * list of filter tags.
 */
package store.panda.client.presentation.screens.search.view;

import android.os.Parcelable;

import java.util.List;

import store.panda.client.data.model.FilterTag;
import store.panda.client.presentation.base.MvpView;

/**
 * View contract for SearchFragmentPresenter.
 */
public interface SearchFragmentView extends MvpView {
    public void showInitialState();

    /**
     * Receives the tags to display, and each tag's value type only needs to be Parcelable.
     */
    public void showResults(List<FilterTag<? extends Parcelable>> tags);
}
