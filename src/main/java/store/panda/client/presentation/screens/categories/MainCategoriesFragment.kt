/*
 * Hosts the main categories screen on top of CategoriesWithSuggestionsAndBrandsFragment, supplying
 * its own layout in place of the base class view. newInstance stores the Options in the fragment's
 * arguments before the fragment is attached. onDestroyView first runs the base teardown and then
 * empties viewCache2, which stays null unless something assigns it.
 */
package store.panda.client.presentation.screens.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.pandao.client.R
import store.panda.client.form.Options

class MainCategoriesFragment : CategoriesWithSuggestionsAndBrandsFragment() {

    private var viewCache2: HashMap<Any?, Any?>? = null

    companion object {

        @JvmStatic
        fun newInstance(params: Options): MainCategoriesFragment {
            val fragment = MainCategoriesFragment()
            val args = Bundle()
            // The arguments Bundle is kept by the fragment framework across re-creation, so the
            // Options placed here are still there after a configuration change.
            args.putParcelable("ru.handh.jin.EXTRA.params", params)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; attaching here as well would fail.
        return inflater.inflate(R.layout.fragment_main_categories, container, false)
    }

    /**
     * The safe call makes this do nothing while viewCache2 is null.
     */
    fun clearViewCache() {
        viewCache2?.clear()
    }

    override fun onDestroyView() {
        // The supertype is named explicitly; the base teardown runs before the local cache is
        // cleared.
        super<CategoriesWithSuggestionsAndBrandsFragment>.onDestroyView()
        clearViewCache()
    }
}
