/*
 * Fills an info-block card: image, title, optional description and optional action button. Close
 * and button taps go to optional callbacks. bind resolves the ButterKnife fields on each call, and
 * bindButton relies on that because it is only reached from bind.
 */
package store.panda.client.presentation.views

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import ru.pandao.client.R

import store.panda.client.data.model.ButtonInfoBlock
import store.panda.client.data.model.InfoBlock

internal class Binder {
    @BindView(R.id.textViewHeader) lateinit var textViewHeader: TextView
    @BindView(R.id.textViewBody) lateinit var textViewBody: TextView
    @BindView(R.id.imageView) lateinit var imageView: ImageView
    @BindView(R.id.buttonAction) lateinit var buttonAction: Button
    @BindView(R.id.viewClose) lateinit var viewClose: View

    fun bind(view: View, infoBlock: InfoBlock, callbacks: ActionCallbacks?) {
        ButterKnife.bind(this, view)
        // The close tap calls onCancel. With null callbacks it does nothing.
        viewClose.setOnClickListener { callbacks?.onCancel() }
        imageView.setImageResource(infoBlock.image)
        textViewHeader.text = infoBlock.title
        textViewBody.text = infoBlock.description
        // TextUtils.isEmpty is true for both null and "", so either one collapses the body instead
        // of leaving an empty gap.
        textViewBody.visibility = if (!TextUtils.isEmpty(infoBlock.description)) View.VISIBLE else View.GONE
        bindButton(infoBlock.button, callbacks)
    }

    private fun bindButton(button: ButtonInfoBlock?, callbacks: ActionCallbacks?) {
        // Visibility is set in both branches so that a reused view never keeps a button from an
        // earlier block.
        if (button == null) {
            buttonAction.visibility = View.GONE
        } else {
            buttonAction.visibility = View.VISIBLE
            buttonAction.text = button.title
            // The tapped view argument is ignored. Only onAccept is called, and nothing happens
            // when callbacks is null.
            buttonAction.setOnClickListener { view -> callbacks?.onAccept() }
        }
    }
}
