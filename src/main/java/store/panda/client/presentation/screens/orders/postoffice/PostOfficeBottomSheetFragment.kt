/*
 * Shows a post office's details in a bottom sheet: its name with postal index, an address that
 * copies to the clipboard on tap, linkified phone numbers, a map button and the weekly opening
 * hours. newInstance stores the PostOffice in the arguments. onViewCreated injects dependencies,
 * binds the views, attaches to PostOfficePresenter and passes it the office. The presenter then
 * calls back showPostOffice with today's weekday number, openMap or close. Without a PostOffice
 * argument the sheet dismisses itself.
 */
package store.panda.client.presentation.screens.orders.postoffice

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.analytics.Analytics
import store.panda.client.analytics.Analytics.AnalyticsEventType
import store.panda.client.analytics.params.Parameter
import store.panda.client.data.model.PostOffice
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.util.ClipboardHelper
import store.panda.client.presentation.views.NoUnderlineUrlSpan

import java.util.Locale

class PostOfficeBottomSheetFragment : BaseBottomSheetDialog(), PostOfficeView {

    @Inject
    lateinit var presenter: PostOfficePresenter
    @Inject
    lateinit var clipboardManager: ClipboardHelper

    @BindView(R.id.textViewTitle)
    lateinit var textViewTitle: TextView
    @BindView(R.id.viewClose)
    lateinit var viewClose: ImageView
    @BindView(R.id.textViewName)
    lateinit var textViewName: TextView
    @BindView(R.id.textViewAddress)
    lateinit var textViewAddress: TextView
    @BindView(R.id.textViewPhones)
    lateinit var textViewPhones: TextView
    @BindView(R.id.buttonShowMap)
    lateinit var buttonShowMap: Button
    @BindView(R.id.textViewWorkingHours)
    lateinit var textViewWorkingHours: RecyclerView

    /**
     * The presenter passes today as 1 for Monday through 7 for Sunday, and OpeningHoursAdapter
     * compares it with each entry's weekdayNumber to highlight the current day.
     */
    override fun showPostOffice(postOffice: PostOffice, today: Int) {
        textViewName.text = getString(R.string.post_office_name, postOffice.title, postOffice.index)

        textViewAddress.setOnClickListener {
            clipboardManager.copyToClipboard(context,  postOffice.address)
            Toast.makeText(context, R.string.common_copied, Toast.LENGTH_LONG).show()
        }

        textViewAddress.text = postOffice.address

        // An empty phone list hides the view entirely. Otherwise each number goes on its own line
        // so that Linkify can detect them one by one.
        if (postOffice.phones.isEmpty()) {
            textViewPhones.visibility = View.GONE
        } else {
            textViewPhones.text = postOffice.phones.joinToString("\n")
            // Linkify attaches a URLSpan to each detected number. replaceUrlSpans must run after
            // it, because it only finds spans that already exist.
            Linkify.addLinks(textViewPhones, Linkify.PHONE_NUMBERS)
            replaceUrlSpans(textViewPhones)
        }

        buttonShowMap.setOnClickListener { presenter.openMap(postOffice) }
        viewClose.setOnClickListener { presenter.onCloseClicked() }

        textViewWorkingHours.adapter = OpeningHoursAdapter(postOffice.openingHours, today)
        textViewWorkingHours.layoutManager = LinearLayoutManager(textViewWorkingHours.context)
        // The number of rows is fixed by the opening hours list, so the RecyclerView's size does
        // not depend on adapter content changes.
        textViewWorkingHours.setHasFixedSize(true)
    }

    override fun openMap(postOffice: PostOffice) {
        // The geo_uri format string is filled with latitude, longitude and title. Locale.ENGLISH
        // keeps a dot as the decimal separator even when the device locale would use a comma.
        val uri = Uri.parse(String.format(Locale.ENGLISH, getString(R.string.geo_uri),
                postOffice.coordinates.lat, postOffice.coordinates.lon, postOffice.title))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If the fragment is no longer attached, context is null and no activity is started.
        context?.startActivity(intent)
    }

    override fun close() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_post_office, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        ButterKnife.bind(this, view)
        // The view is attached before loadPostOffice, because the presenter calls showPostOffice
        // on it immediately.
        presenter.attachView(this)
        val postOffice = arguments?.getParcelable<PostOffice>(EXTRA_POST_OFFICE)
        if (postOffice != null) {
            presenter.loadPostOffice(postOffice)
        } else {
            dismiss()
        }
    }

    /**
     * Replaces url spans with [NoUnderlineUrlSpan]. Invoke it after Linkify.
     */
    private fun replaceUrlSpans(textView: TextView) {
        // The text is copied into a SpannableString so its spans can be removed and replaced
        // before the result is set back on the view.
        val spannable = SpannableString(textView.text)
        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        for (urlSpan in urlSpans) {
            val start = spannable.getSpanStart(urlSpan)
            val end = spannable.getSpanEnd(urlSpan)
            spannable.removeSpan(urlSpan)
            // Each replacement keeps the original link target and covers exactly the same
            // character range as the removed span.
            spannable.setSpan(NoUnderlineUrlSpan(urlSpan.url), start, end, 0)
        }
        textView.text = spannable
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Bundle key under which newInstance stores the PostOffice and onViewCreated reads it
         * back.
         */
        private const val EXTRA_POST_OFFICE = "extra_post_office"

        @JvmStatic
        fun newInstance(orderId: String, postOffice: PostOffice): PostOfficeBottomSheetFragment {
            // Creating the sheet records the transition twice: once as a plain event and once with
            // the order id attached.
            Analytics.trackPlainEvent(AnalyticsEventType.TRANSITION_TO_POSTAL_OFFICE_INFO)
            Analytics.trackEventWithAttributes(AnalyticsEventType.TRANSITION_TO_POSTAL_OFFICE_INFO, Parameter("order_id", orderId))
            val fragment = PostOfficeBottomSheetFragment()
            val args = Bundle()
            args.putParcelable(EXTRA_POST_OFFICE, postOffice)
            fragment.arguments = args
            return fragment
        }
    }
}
