/*
 * Screen that hosts a ProductsFragment for one insertion, titled from the InsertionMetaData passed
 * in the start Intent. Callers build that Intent with createStartIntent, which stores the data
 * under the key "insertionData" and also sends a transition analytics event. onCreate reads the
 * data back under the same key. The Up button goes to the presenter, which calls back closeScreen
 * to finish the activity.
 */
package store.panda.client.presentation.screens.insertionproducts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.MenuItem
import android.widget.FrameLayout
import butterknife.BindView
import butterknife.ButterKnife
import javax.inject.Inject
import ru.pandao.client.R
import store.panda.client.analytics.Analytics
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.InsertionMetaData
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.products.screen.ProductsFragment

class InsertionProductsActivity : BaseDaggerActivity(), InsertionProductsView {

    @BindView(R.id.rootView)
    lateinit var rootView: FrameLayout
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @Inject lateinit var presenter: InsertionProductsPresenter
    private lateinit var insertionData: InsertionMetaData

    companion object {

        @JvmStatic
        fun createStartIntent(context: Context, insertionData: InsertionMetaData): Intent {
            val intent = Intent(context, InsertionProductsActivity::class.java)
            intent.putExtra("insertionData", insertionData)
            // The event is tracked when the Intent is built, not when the screen opens, so an
            // Intent that is built but never started still counts.
            trackTransition(insertionData)
            return intent
        }

        private fun trackTransition(insertionData: InsertionMetaData) {
            val params = arrayListOf<Parameter>()
            // A null or empty type or id is left out, so the event carries zero, one or two
            // parameters.
            if (!TextUtils.isEmpty(insertionData.type)) params += Parameter("type", insertionData.type)
            if (!TextUtils.isEmpty(insertionData.id)) params += Parameter("insertion_id", insertionData.id)
            Analytics.trackEventWithAttributeList(Analytics.AnalyticsEventType.TRANSITION_TO_INSERTION_PRODUCTS, params)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insertion_products)
        // Injection has to come before presenter.attachView, because presenter is a lateinit field
        // that injection fills.
        activityComponent().inject(this)
        ButterKnife.bind(this)
        presenter.attachView(this)

        insertionData = intent.getParcelableExtra("insertionData")
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_24_px)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setTitle(insertionData.title)
        }
        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, and replacing it would throw away that restored state.
        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.rootView, ProductsFragment.newInsertionInstance(insertionData))
            fragmentTransaction.commit()
        }
    }

    override fun closeScreen() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only the toolbar's home item is handled here; all other items go to the superclass.
        return if (item != null && item.itemId == android.R.id.home) {
            presenter.onHomeClicked()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
