/*
 * Forwards search screen state changes to the attached SearchFragmentView: startSearch shows the
 * initial state and applyResults shows the filter tags. It holds no subscriptions, so detaching
 * has nothing to release.
 */
package store.panda.client.presentation.screens.search.view;

import android.os.Parcelable;

import java.util.List;

import store.panda.client.data.model.FilterTag;
import store.panda.client.presentation.base.BasePresenter;

public class SearchFragmentPresenter extends BasePresenter<SearchFragmentView> {

    @Override
    public void attachView(SearchFragmentView view) {
        super.attachView(view);
    }

    @Override
    protected void onDetach() {

    }

    /**
     * getView is called without a check, so both methods are meant to run only while a view is
     * attached.
     */
    public void startSearch() {
        getView().showInitialState();
    }

    public void applyResults(List<FilterTag<? extends Parcelable>> tags) {
        getView().showResults(tags);
    }
}
