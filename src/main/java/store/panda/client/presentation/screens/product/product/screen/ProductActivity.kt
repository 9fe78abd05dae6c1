/*
 * Hosts the product screen as a stack of fragments. The companion factories pack a ReviewDraft and
 * optional EventMarkers into the start Intent, and onCreate reads them back and adds a
 * ProductFragment only on first creation. Later screens arrive through showScreen, which stacks
 * each fragment on rootView and records it on the back stack. onBackPressed pops those entries
 * until one remains, then finishes.
 */
package store.panda.client.presentation.screens.product.product.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.analytics.params.EventMarkers
import store.panda.client.form.ReviewDraft
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.product.product.adapter.ScreenNavigator

class ProductActivity : BaseDaggerActivity(), ScreenNavigator {
    companion object {
        @JvmStatic
        fun createStartIntent(context: Context, productParams: ReviewDraft): Intent {
            // Passes null markers; onCreate then falls back to a default EventMarkers, so callers
            // of this overload still get markers on the screen.
            return createStartIntent(context, productParams, null)
        }

        @JvmStatic
        fun createStartIntent(context: Context, productParams: ReviewDraft, markers: EventMarkers?) : Intent {
            return Intent(context, ProductActivity::class.java).apply {
                putExtra("ru.handh.jin.EXTRA.product.params", productParams)
                putExtra("markers", markers)
            }
        }
    }

    override fun onBackPressed() {
        // With more than one back-stack entry, the manager pops the top fragment; otherwise the
        // activity finishes.
        if(supportFragmentManager.backStackEntryCount > 1){
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_product)
        ButterKnife.bind(this)
        activityComponent().inject(this)

        // The as? cast maps both a missing extra and one of another type to null, so the fragment
        // always receives a non-null EventMarkers.
        val markers = intent.getSerializableExtra("markers") as? EventMarkers
            ?: EventMarkers()

        val productParams = intent.getParcelableExtra<ReviewDraft>("ru.handh.jin.EXTRA.product.params")
        // After recreation the fragment manager restores the existing fragments itself, so adding
        // here again would stack a second ProductFragment.
        if (savedInstanceState == null) {
            showScreen(ProductFragment.newInstance(markers, productParams))
        }

    }

    override fun showScreen(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // The first ProductFragment is also put on the back stack, so the root screen counts as
        // one entry; that is why onBackPressed finishes at a count of 1 instead of popping to an
        // empty container.
        transaction.addToBackStack(fragment.javaClass.name)
        // add, unlike replace, leaves the previous fragment in rootView beneath the new one.
        transaction.add(R.id.rootView, fragment)
        transaction.commit()
    }
}
