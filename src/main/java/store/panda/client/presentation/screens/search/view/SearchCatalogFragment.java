/*
 * Shows the catalog inside search results, reusing CatalogFragment with its own layout.
 * newInstance packs the catalog mode, analytics markers and optional filter tags into the fragment
 * arguments.
 */
package store.panda.client.presentation.screens.search.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ru.pandao.client.R;

import store.panda.client.data.model.FilterTag;
import store.panda.client.analytics.params.EventMarkers;
import store.panda.client.presentation.screens.catalog.CatalogFragment;

public class SearchCatalogFragment extends CatalogFragment {
    public static SearchCatalogFragment newInstance(List<FilterTag<? extends Parcelable>> tags,
                                                    EventMarkers eventMarkers,
                                                    int catalogMode) {
        SearchCatalogFragment searchCatalog = new SearchCatalogFragment();
        Bundle args = new Bundle();
        // The mode and tags are stored under literal string keys, so whatever reads them back must
        // use exactly these strings.
        args.putInt("ru.handh.jin.EXTRA.catalogMode", catalogMode);
        args.putSerializable("markers", eventMarkers);
        // With null tags the key is left out entirely rather than stored as an empty list.
        if (tags != null) {
            // putParcelableArrayList needs an ArrayList, so any List implementation is copied into
            // one.
            args.putParcelableArrayList("ru.handh.jin.EXTRA.catalogTags", new ArrayList<>(tags));
        }
        searchCatalog.setArguments(args);
        return searchCatalog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the layout is replaced; everything else comes from CatalogFragment.
        return inflater.inflate(R.layout.fragment_search_catalog, container, false);
    }
}
