/*
 * Shows the legal-terms screen: a text with two tappable document links and an agree button. Taps
 * are passed to LegalInfoPresenter, which calls back through LegalInfoView either to open a
 * document in WebActivity or to close the screen. The presenter is attached in onCreate after
 * injection and detached in onDestroy.
 */
package store.panda.client.presentation.screens.legalinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.method.LinkMovementMethod
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R
import store.panda.client.data.model.LegalDocument
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.web.WebActivity
import store.panda.client.presentation.util.LegalInfoFormatter
import javax.inject.Inject

class LegalInfoActivity : BaseDaggerActivity(), LegalInfoView {

    @BindView(R.id.text_legal_info)
    lateinit var textLegalInfo: TextView
    @BindView(R.id.button)
    lateinit var button: Button
    @Inject
    lateinit var presenter: LegalInfoPresenter
    @Inject
    lateinit var legalInfoFormatter: LegalInfoFormatter

    companion object {
        @JvmStatic
        fun createStartIntent(context: Context): Intent {
            return Intent(context, LegalInfoActivity::class.java)
        }
    }

    /**
     * Back closes this activity and every activity below it in the same task, instead of returning
     * to an earlier screen; only the agree path uses plain finish().
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legal_info)
        ButterKnife.bind(this)
        // Binding and injection must come before any use of the lateinit fields below, which would
        // throw if read earlier.
        activityComponent().inject(this)

        presenter.attachView(this)

        // Links in the formatted text respond to taps only with LinkMovementMethod; the
        // transparent highlight and background hide the tap highlight.
        textLegalInfo.movementMethod = LinkMovementMethod.getInstance()
        textLegalInfo.highlightColor = ContextCompat.getColor(textLegalInfo.context!!, R.color.transparent)
        textLegalInfo.setBackgroundResource(R.color.transparent)

        // The first link is the license agreement text and calls openFirstDocument; the second is
        // the privacy policy text and calls openSecondDocument.
        textLegalInfo.text = legalInfoFormatter.formatLegalText(
                template = getString(R.string.legal_info_policies_agreement_text),
                firstDoc = getString(R.string.legal_info_license_agreement_text),
                secondDoc = getString(R.string.legal_info_privacy_policy_text),
                color = ContextCompat.getColor(textLegalInfo.context!!, R.color.black),
                linkBackgroundColor = ContextCompat.getColor(textLegalInfo.context!!, R.color.transparent),
                firstCallback = { presenter.openFirstDocument() },
                secondCallback = { presenter.openSecondDocument() })

        button.setOnClickListener {
            presenter.onAgreeClicked()
        }
    }

    override fun onDestroy() {
        // Pairs with attachView in onCreate and runs before the activity is torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun openLegalDocument(legalDocument: LegalDocument) {
        val intent = WebActivity.createIntent(this, legalDocument.title, legalDocument.url)

        startActivity(intent)
    }

    override fun requestDismiss() {
        finish()
    }
}
