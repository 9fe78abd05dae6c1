/*
 * Screen for editing a stored number: a toolbar, an input field, and save and reset buttons that
 * are forwarded to SplitNumberPresenter. The presenter calls back through the SplitNumberView
 * methods to show a progress dialog, fill the field, show a toast or close the screen. Dagger
 * injection must run before attachView, and ButterKnife binding must run before the toolbar is
 * touched.
 */
package store.panda.client.presentation.screens.splitnumber

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import javax.inject.Inject

import timber.log.Timber

import ru.pandao.client.R

import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.util.UiUtils

class SplitNumberActivity : BaseDaggerActivity(), SplitNumberView {

    companion object {
        fun createIntent(context: Context) = Intent(context, SplitNumberActivity::class.java)
    }

    @Inject
    lateinit var presenter: SplitNumberPresenter

    private var progressDialog: ProgressDialog? = null

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.etSplitNumber)
    lateinit var splitNumber: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_split_number)

        // Injection comes first because presenter is used two lines later. Binding must precede
        // any access to toolbar or splitNumber, since both are lateinit and unset until then.
        activityComponent().inject(this)
        ButterKnife.bind(this)
        presenter.attachView(this)

        toolbar.title = getString(R.string.split_number_title)
        UiUtils.setBackNavigation(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        setSupportActionBar(toolbar)
    }

    override fun showLoading() {
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.debug_reset_split_number_pending))
            setCancelable(false)
            show()
        }
    }

    override fun hideLoading() {
        // Does nothing when no dialog is shown, so onDestroy can call it unconditionally and no
        // dialog stays on the window of a destroyed activity.
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }

    override fun showSplitNumber(splitNumber: Long) {
        this.splitNumber.setText(splitNumber.toString())
        if (this.splitNumber.text.isNotEmpty()) {
            // Moves the cursor after the last digit so editing continues at the end of the value.
            this.splitNumber.setSelection(this.splitNumber.text.length)
        }
    }

    override fun showSplitNumberChangeSuccess() {
        Toast.makeText(this, R.string.debug_update_split_number_success, Toast.LENGTH_SHORT).show()
    }

    override fun showSplitNumberResetError() {
        Toast.makeText(this, R.string.debug_reset_error_text, Toast.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    @OnClick(R.id.btnSaveSplitNumber)
    fun saveSplitNumber() {
        // toLong throws NumberFormatException for empty, non-numeric or out-of-Long-range text
        // such as "12a". In that case the error is logged, the error toast is shown and the
        // presenter is not called.
        try {
            presenter.saveSplitNumber(splitNumber.text.toString().toLong())
        } catch (e: Exception) {
            Timber.e(e)
            showSplitNumberResetError()
        }
    }

    @OnClick(R.id.btnResetSplitNumber)
    fun resetSplitNumber() {
        presenter.resetSplitNumber()
    }
}
