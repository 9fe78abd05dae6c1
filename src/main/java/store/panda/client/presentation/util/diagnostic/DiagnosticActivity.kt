/*
 * Shows a list of diagnostic items and lets the user copy, share or push them, acting as the
 * passive view for DiagnosticPresenter. onCreate injects the presenter, binds the views, attaches
 * itself and calls start. From then on the presenter drives the screen through the DiagnosticView
 * callbacks: first a loading state, then the item list with its sharing text, and one second later
 * a switch that enables clicks. Menu actions and item taps go back to the presenter, which answers
 * with calls such as copyToClipboard, showLoading or showPushError, until onDestroy detaches it.
 */
package store.panda.client.presentation.util.diagnostic

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.data.model.DiagnosticItem
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.splitnumber.SplitNumberActivity
import store.panda.client.presentation.util.UiUtils
import store.panda.client.presentation.util.diagnostic.adapter.DiagnosticAdapter
import store.panda.client.presentation.util.diagnostic.adapter.DiagnosticListener
import store.panda.client.presentation.views.BottomShadowItemDecoration
import java.util.Locale

class DiagnosticActivity : BaseDaggerActivity(), DiagnosticView {

    @BindView(R.id.activity_diagnostic_toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.activity_diagnostic_recycler)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.activity_diagnostic_progress_bar)
    lateinit var progressBar: ProgressBar

    @Inject
    internal lateinit var presenter: DiagnosticPresenter

    /**
     * Set by the presenter through setSharingInfo once the diagnostics load, and read by share. It
     * must be set first, because reading an unset lateinit property throws.
     */
    private lateinit var sharingInfo: String
    /**
     * Stays false until the presenter's delayed setClickable call. Until then, copy taps on items
     * other than type 2 and all push taps are dropped.
     */
    private var clickable = false
    /**
     * Holds the dialog from the latest showLoading so that hideLoading can dismiss it. It is null
     * until the first push is sent.
     */
    private var progressDialog: ProgressDialog? = null

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, DiagnosticActivity::class.java)
        }
    }

    override fun copyToClipboard(diagnosticItem: DiagnosticItem) {
        // The as? cast yields null if the service is not a ClipboardManager. In that case nothing
        // is copied, but the toast below still shows.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText(diagnosticItem.title, diagnosticItem.value)
        clipboard?.primaryClip = clip
        Toast.makeText(this, R.string.diagnostic_copy_to_clipboard_message, Toast.LENGTH_SHORT).show()
    }

    override fun hideLoading() {
        progressDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_diagnostic)
        // Injection must come before attachView and start, which use the lateinit presenter.
        // ButterKnife.bind must run before the toolbar and recycler are touched.
        activityComponent().inject(this)
        ButterKnife.bind(this)
        presenter.attachView(this)
        toolbar.title = getString(R.string.diagnostic_title)
        UiUtils.setBackNavigation(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        val dividerDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        dividerDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_divider)!!)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(dividerDecoration)
        recyclerView.addItemDecoration(BottomShadowItemDecoration(this))
        setSupportActionBar(toolbar)
        // Called last so that the presenter's first calls, showLoadingState and later
        // showDiagnosticInfo, find the recycler and progress bar already bound and configured.
        presenter.start()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_diagnostic, menu)
        return true
    }

    override fun onDestroy() {
        // The presenter is detached before super.onDestroy, undoing the attachView done in
        // onCreate.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_share -> {
                presenter.share()
                true
            }
            // The toolbar's own navigation click calls onBackPressed, while this menu path ends
            // the activity with finish.
            android.R.id.home -> {
                finish()
                true
            }
            R.id.menu_item_send_analytics -> {
                presenter.sendAnalytics()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun openSplitNumberScreen() {
        startActivity(SplitNumberActivity.createIntent(this))
    }

    override fun setClickable() {
        clickable = true
    }

    override fun setSharingInfo(info: String) {
        sharingInfo = info
    }

    override fun share() {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, sharingInfo)
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.diagnostic_share_subject))
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.diagnostic_share)))
    }

    override fun showDiagnosticInfo(diagnosticInfo: List<DiagnosticItem>) {
        // Each call builds a new adapter and listener, so clickCount starts again at zero whenever
        // the list is shown anew.
        recyclerView.adapter = DiagnosticAdapter(diagnosticInfo, object : DiagnosticListener {

            private var clickCount = 0

            override fun onItemClicked(item: DiagnosticItem) {
                // Ten taps in a row on a type 2 item open the split number screen
                if(item.type == 2){
                    // Trace: tap 1 copies the item, taps 2 to 9 only count, and tap 10 opens the
                    // split number screen and resets the count, so tap 11 copies again. Type 2
                    // taps ignore the clickable flag.
                    if(clickCount == 0){
                        presenter.copyItem(item)
                    }
                    clickCount++
                    if(clickCount == 10) {
                        presenter.openSplitNumber()
                        clickCount = 0
                    }
                } else {
                    // A tap on any other type breaks the streak, so the ten taps must be in a row
                    // on type 2 items.
                    clickCount = 0
                    if (clickable) {
                        presenter.copyItem(item)
                    }
                }
            }

            override fun onSendPushClicked(item: DiagnosticItem) {
                // Push taps are also held back until the delay ends, and the presenter then acts
                // only on type 1 items.
                if (clickable) {
                    presenter.sendItem(item)
                }
            }
        })
        // Reverses showLoadingState: the list becomes visible, and the progress bar is hidden but
        // keeps its layout space because it is INVISIBLE rather than GONE.
        recyclerView.visibility = View.VISIBLE
        progressBar.visibility = View.INVISIBLE
    }

    override fun showLoading() {
        // A new dialog is created on each call and replaces the stored reference. The user cannot
        // cancel it, so it stays until hideLoading runs on push success or error.
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.diagnostic_push_sending))
            setCancelable(false)
            show()
        }
    }

    override fun showLoadingState() {
        recyclerView.visibility = View.INVISIBLE
        progressBar.visibility = View.VISIBLE
    }

    override fun showPushError(code: Int, message: String) {
        // The code and the message are passed to the format string in that order, formatted with
        // the device locale.
        Toast.makeText(this, String.format(Locale.getDefault(), getString(R.string.diagnostic_push_error), code, message), Toast.LENGTH_LONG).show()
    }

    override fun showPushSuccess() {
        Toast.makeText(this, getString(R.string.diagnostic_push_success), Toast.LENGTH_SHORT).show()
    }

    override fun showSendAnalyticsError() {
        Toast.makeText(this, R.string.diagnostic_send_analytics_error, Toast.LENGTH_SHORT).show()
    }

    override fun showSendAnalyticsSuccess() {
        Toast.makeText(this, R.string.diagnostic_send_analytics_success, Toast.LENGTH_SHORT).show()
    }
}
