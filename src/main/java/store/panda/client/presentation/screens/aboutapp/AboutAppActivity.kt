/*
 * Shows the app information screen: a list of entries fed by the presenter, inside a flipper that
 * swaps between loading, list and error states. Taps on list items come back through the adapter
 * listener and are routed by item type to presenter calls. Those calls in turn ask this activity
 * to open a document, the notification settings, or one of three bottom sheets for personal data
 * and account deletion. The retry button and onReloadRequested both start a fresh load. The
 * presenter is attached in onCreate after injection and view binding, and detached in onDestroy.
 */
package store.panda.client.presentation.screens.aboutapp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.Button
import android.widget.ViewFlipper

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.analytics.Analytics
import store.panda.client.data.model.DestroyUserMessage
import store.panda.client.data.model.PersonalData
import store.panda.client.data.model.PersonalDataBundle
import store.panda.client.data.model.PersonalDataRequestMessage
import store.panda.client.data.remote.misc.Document
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.aboutapp.screens.archiveisready.ArchiveIsReadyBottomSheetFragment
import store.panda.client.presentation.screens.aboutapp.screens.archiverequest.ArchiveRequestBottomSheetFragment
import store.panda.client.presentation.screens.aboutapp.screens.deleteaccount.DeleteAccountBottomSheetFragment
import store.panda.client.presentation.screens.aboutapp.screens.notifications.NotificationSettingsActivity
import store.panda.client.presentation.screens.web.WebActivity
import store.panda.client.presentation.util.UiUtils

class AboutAppActivity : BaseDaggerActivity(), AboutAppView, AppInfoClickListener, ReloadListener {

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.view_flipper) lateinit var viewFlipper: ViewFlipper
    @BindView(R.id.recycler_view) lateinit var recyclerView: RecyclerView
    @BindView(R.id.button_retry) lateinit var buttonRetry: Button

    @Inject lateinit var aboutAppPresenter: AboutAppPresenter
    @Inject lateinit var aboutAppAdapter: AppInfoAdapter

    companion object {

        @JvmStatic
        fun createStartIntent(context: Context): Intent {
            // The analytics event is sent every time an intent is built; let discards the tracking
            // result and returns the new intent.
            return Analytics.trackEventWithAttributes(Analytics.AnalyticsEventType.TRANSITION_TO_APP_INFO).let { Intent(context, AboutAppActivity::class.java) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setContentView must come before ButterKnife.bind. Both inject and bind must come before
        // attachView and loadData, since the presenter may call back into the bound views at once.
        setContentView(R.layout.activity_about_app)
        activityComponent().inject(this)
        ButterKnife.bind(this)
        aboutAppPresenter.attachView(this)

        UiUtils.setBackNavigation(this, toolbar)
        toolbar.setTitle(R.string.about_app_screen_title)

        buttonRetry.setOnClickListener { aboutAppPresenter.loadData() }
        recyclerView.adapter = aboutAppAdapter
        // getDrawable can return null, in which case the list is shown without dividers instead of
        // failing.
        val dividerDrawable = ContextCompat.getDrawable(baseContext, R.drawable.line_divider)
        if (dividerDrawable != null) {
            val dividerItemDecoration = DividerItemDecoration(baseContext, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(dividerDrawable)
            recyclerView.addItemDecoration(dividerItemDecoration)
        }
        aboutAppAdapter.setListener(this)

        aboutAppPresenter.loadData()
    }

    override fun onDestroy() {
        aboutAppPresenter.detachView()
        super.onDestroy()
    }

    override fun onAppInfoClicked(appInfoEntity: AppInfoEntity) {
        // The item type decides which payload the entity carries
        when (appInfoEntity.type) {
            0 -> aboutAppPresenter.onDocumentClicked(appInfoEntity.extra as Document)
            1 -> aboutAppPresenter.openNotificationsScreen2()
            2 -> aboutAppPresenter.onDestroyUserMessageClicked(appInfoEntity.extra as DestroyUserMessage)
            3 -> aboutAppPresenter.onPersonalDataBundleReceived(appInfoEntity.extra as PersonalDataBundle)
        }
    }

    override fun onReloadRequested() {
        aboutAppPresenter.reload()
    }

    override fun openArchiveIsReadyScreen(personalData: PersonalData) {
        // Each sheet is a new instance shown under its own tag in the support fragment manager.
        val fragment = ArchiveIsReadyBottomSheetFragment.newInstance(personalData)
        fragment.show(supportFragmentManager, "ArchiveIsReadyBottomSheetFragment")
    }

    override fun openArchiveRequestScreen(personalDataRequestMessage: PersonalDataRequestMessage) {
        val fragment = ArchiveRequestBottomSheetFragment.newInstance(personalDataRequestMessage)
        fragment.show(supportFragmentManager, "ArchiveRequestBottomSheetFragment")
    }

    override fun openDeleteAccountScreen(destroyUserMessage: DestroyUserMessage) {
        val fragment = DeleteAccountBottomSheetFragment.create(destroyUserMessage)
        fragment.show(supportFragmentManager, "DeleteAccountBottomSheetFragment")
    }

    override fun openDocument(document: Document) {
        startActivity(WebActivity.createIntent(this, document.title, document.url))
    }

    override fun openNotificationsScreen() {
        startActivity(NotificationSettingsActivity.createStartIntent(this))
    }

    override fun showData(appData: AppData) {
        aboutAppAdapter.setItems(appData.entities)
        // Child indexes follow the flipper's layout order: 0 loading, 1 list, 2 error. The check
        // skips setting a child that is already displayed.
        if (viewFlipper.displayedChild != 1) {
            viewFlipper.displayedChild = 1
        }
    }

    override fun showErrorView() {
        if (viewFlipper.displayedChild != 2) {
            viewFlipper.displayedChild = 2
        }
    }

    override fun showLoadingView() {
        if (viewFlipper.displayedChild != 0) {
            viewFlipper.displayedChild = 0
        }
    }

    override fun showPreparingPersonalDataDialog(text: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(text)
        // The empty listener leaves the positive button with its default behaviour of dismissing
        // the dialog.
        builder.setPositiveButton(R.string.dialog_action_okay) { _, _ -> }
        builder.create().show()
    }
}
