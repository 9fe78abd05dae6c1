/*
 * Screen that shows the products of one category. onCreate reads the Category extra and asks the
 * presenter to load it. The presenter then calls showCategoryProducts, which puts a
 * CatalogFragment for the resulting tags into viewRoot. The markers extra is read only at that
 * point, so both extras must be set through createStartIntent.
 */
package store.panda.client.presentation.screens.catalog.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.data.model.Category
import store.panda.client.data.model.FilterTag
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.catalog.CatalogFragment

class CategoryActivity : BaseDaggerActivity(), CategoryView {
    @Inject lateinit var presenter: CategoryPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)
        // Injection must come before attachView and loadCategoryProducts, because both use the
        // presenter field.
        activityComponent().inject(this)
        presenter.attachView(this)
        val category: Category = intent.getParcelableExtra("category")
        presenter.loadCategoryProducts(category)
    }

    override fun onDestroy() {
        // The presenter is detached before super.onDestroy so it stops calling this view.
        presenter.detachView()
        super.onDestroy()
    }

    override fun showCategoryProducts(tags: List<FilterTag<out Parcelable>>) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction().apply {
            val markers= intent.getSerializableExtra("markers") as EventMarkers
            replace(R.id.viewRoot, CatalogFragment.newInstance(0, tags, markers))
        }
        fragmentTransaction.commit()
    }

    companion object {

        @JvmStatic
        fun createStartIntent(context: Context, category: Category, markers: EventMarkers): Intent {
            val intent = Intent(context, CategoryActivity::class.java)
            intent.putExtra("category", category)
            intent.putExtra("markers", markers)
            return intent
        }
    }
}
