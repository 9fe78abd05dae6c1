/*
 * Shows the user's orders whose protection can be prolonged. The activity inflates its layout,
 * injects and attaches its presenter, gives the toolbar a title and a back arrow, and on first
 * creation places an OrdersFragment for the PROTECTION_PROLONGATION status in the container.
 * Callers start it with the intent from the companion.
 */
package store.panda.client.presentation.screens.orders.protection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.orders.order.screen.item.OrdersFragment
import store.panda.client.presentation.util.UiUtils
import store.panda.client.presentation.screens.orders.order.pager.OrderStatus
import javax.inject.Inject

class OrdersWithAvailableProtectionProlongationActivity : BaseDaggerActivity(), OrdersWithAvailableProtectionProlongationView {

    @Inject
    lateinit var ordersWithAvailableProtectionProlongationPresenter: OrdersWithAvailableProtectionProlongationPresenter
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_protecion_prolongation)
        // Injection must come before attachView below, because the lateinit presenter field is
        // unset until inject runs.
        activityComponent().inject(this)
        ButterKnife.bind(this)

        ordersWithAvailableProtectionProlongationPresenter.attachView(this)

        toolbar.setTitle(R.string.orders_protection_prolongation_title)
        UiUtils.setBackNavigation(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Runs only on a fresh start. After recreation the fragment manager restores the earlier
        // fragment, so replacing it again would throw that state away.
        if (savedInstanceState == null) {
            val manager = supportFragmentManager.beginTransaction()
            manager.replace(R.id.container, OrdersFragment.newInstance(OrderStatus.PROTECTION_PROLONGATION))
            manager.commit()
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, OrdersWithAvailableProtectionProlongationActivity::class.java)
        }
    }
}
