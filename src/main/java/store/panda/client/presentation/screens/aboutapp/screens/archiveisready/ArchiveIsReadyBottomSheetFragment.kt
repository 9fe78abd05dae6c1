/*
 * Shows a bottom sheet with a link to a ready personal-data archive, which the user can copy or
 * close. The fragment passes clicks and the parcelled PersonalData to ArchiveIsReadyPresenter. The
 * presenter calls back through the ArchiveIsReadyView methods to set the link text, copy it,
 * dismiss the sheet or ask the host to reload. Injection, view binding and presenter attachment
 * all happen in onViewCreated. The presenter and bound views are therefore usable only between
 * onViewCreated and onDestroyView.
 */
package store.panda.client.presentation.screens.aboutapp.screens.archiveisready

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import javax.inject.Inject

import ru.pandao.client.R

import store.panda.client.data.model.PersonalData
import store.panda.client.presentation.base.BaseBottomSheetDialog
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.aboutapp.ReloadListener
import store.panda.client.presentation.util.ClipboardHelper
import store.panda.client.presentation.util.UiUtils

class ArchiveIsReadyBottomSheetFragment : BaseBottomSheetDialog(), ArchiveIsReadyView {

    companion object {

        /**
         * Puts the PersonalData into the arguments bundle, where onViewCreated reads it back. A
         * fragment built any other way has no such argument and fails at the null assertion there.
         */
        fun newInstance(personalData: PersonalData): ArchiveIsReadyBottomSheetFragment {
            val fragment = ArchiveIsReadyBottomSheetFragment()

            val args = Bundle()
            args.putParcelable(ARG_PERSONAL_DATA, personalData)

            fragment.arguments = args

            return fragment
        }

        private const val ARG_PERSONAL_DATA = "personal data"
    }

    @BindView(R.id.text_view_link)
    lateinit var textViewLink: TextView

    @BindView(R.id.view_copy)
    lateinit var viewCopy: ImageView

    @BindView(R.id.view_close)
    lateinit var viewClose: ImageView

    @BindView(R.id.root_view)
    lateinit var rootView: View

    @Inject
    lateinit var presenter: ArchiveIsReadyPresenter

    @Inject
    lateinit var pandaoClipboardManager: ClipboardHelper

    private lateinit var unbinder: Unbinder

    private var listener: ReloadListener? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host activity is used as reload listener if it implements ReloadListener. Otherwise
        // the parent fragment is tried. If neither implements it, listener stays null and reload
        // does nothing.
        listener = context as? ReloadListener ?: parentFragment as? ReloadListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_fragment_archive_is_ready, container, false)
    }

    override fun onDestroyView() {
        unbinder.unbind()
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseDaggerActivity).activityComponent().inject(this)
        // Binding must follow injection and come before the click listeners and presenter calls
        // below, which touch the bound views.
        unbinder = ButterKnife.bind(this, view)

        presenter.attachView(this)

        viewClose.setOnClickListener { presenter.onCloseClicked() }
        viewCopy.setOnClickListener { presenter.onCopyClicked() }

        val personalData = arguments?.getParcelable<PersonalData>(ARG_PERSONAL_DATA)

        // Throws if the arguments lack the PersonalData entry. This also runs the credit logic in
        // the presenter on every view creation.
        presenter.loadPersonalData(personalData!!)
    }

    override fun requestDismiss() {
        dismiss()
    }

    override fun showUrl(url: String) {
        textViewLink.text = url
    }

    override fun reload() {
        listener?.onReloadRequested()
    }

    override fun copyLink() {
        // Copies whatever the link view currently shows, which is the URL set earlier through
        // showUrl.
        pandaoClipboardManager.copyToClipboard(context, textViewLink.text.toString())
        UiUtils.showSnackbar(rootView, getString(R.string.common_copied))
    }
}
