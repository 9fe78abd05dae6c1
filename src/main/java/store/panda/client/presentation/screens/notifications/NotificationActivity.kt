package store.panda.client.presentation.screens.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.data.model.NotificationTab
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.util.UiUtils
import store.panda.client.presentation.views.MarkedTabLayout

class NotificationActivity : BaseDaggerActivity(), NotificationView, NotificationsLoadListener {

    companion object {

        @JvmStatic
        fun createStartIntent(context: Context) = Intent(context, NotificationActivity::class.java)

    }
    @Inject lateinit var presenter: NotificationPresenter
    @BindView(R.id.tabLayout) lateinit var markedTabLayout: MarkedTabLayout
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.viewPager) lateinit var viewPager: ViewPager

    private lateinit var adapter: NotificationPagerAdapter
    /**
     * Filled only by onNotificationsLoaded. The presenter never marks a type read until that type
     * has an entry here.
     */
    private val loadedTypes = mutableMapOf<NotificationTab, Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        activityComponent().inject(this)
        ButterKnife.bind(this)

        presenter.attachView(this)
        toolbar.setTitle(R.string.notifications_screen_title)
        setSupportActionBar(toolbar)
        UiUtils.setBackNavigation(this, toolbar)

        // setData runs inside this call, so adapter is set before any markType call or load
        // callback uses it.
        presenter.loadTabs(loadedTypes)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onNotificationsLoaded(notificationsType: NotificationTab, loaded: Boolean) {
        loadedTypes[notificationsType] = loaded
        // Reloads the currently selected tab, which may differ from the tab that just reported.
        presenter.refreshType(adapter.getTypeAt(markedTabLayout.selectedTabPosition), loadedTypes)
    }

    override fun setData(types: List<NotificationTab>) {
        val fm = supportFragmentManager
        val pagerAdapter = NotificationPagerAdapter(this, fm, types)
        viewPager.adapter = pagerAdapter
        markedTabLayout.visibility = View.VISIBLE
        markedTabLayout.setupWithViewPager(viewPager)
        // Only onTabSelected acts, passing that tab's type to the presenter. The others ignore their tabs.
        markedTabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.onTabSelected(pagerAdapter.getTypeAt(tab.position), loadedTypes)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        // Assigned last. markType and onNotificationsLoaded read it.
        adapter = pagerAdapter
    }

    override fun markType(type: NotificationTab, marked: Boolean) {
        val position = adapter.getItemPosition(type)
        // The selected tab never shows a marker. Other tabs show one only while marked. The
        // comparison is by identity.
        if (marked && type !== adapter.getTypeAt(markedTabLayout.selectedTabPosition)) {
            markedTabLayout.showMarker(position)
        } else {
            markedTabLayout.hideMarker(position)
        }
    }
}
