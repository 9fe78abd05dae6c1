/*
 * Compound view that inflates view_useful into itself and binds its yes, no, message and
 * success-message text views with ButterKnife. Callers register lambdas for the yes and no views
 * through setOnClickListeners. showSuccessMessage then hides the three prompt views and shows the
 * given text in their place.
 */
package store.panda.client.presentation.views

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R

class UsefulView : ConstraintLayout {

    /**
     * These lateinit fields are filled by ButterKnife.bind in init; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.textViewYes) lateinit var textViewYes: TextView
    @BindView(R.id.textViewNo) lateinit var textViewNo: TextView
    @BindView(R.id.textViewMessage) lateinit var textViewMessage: TextView
    @BindView(R.id.textViewSuccessMessage) lateinit var textViewSuccessMessage: TextView

    /**
     * All three constructors route to init, so inflation and binding happen whether the view is
     * built from code or from XML.
     */
    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating with this as the root attaches the layout's children first, so bind can then
        // find them by id.
        View.inflate(getContext(), R.layout.view_useful, this)
        ButterKnife.bind(this)
    }

    fun showSuccessMessage(text: String) {
        // INVISIBLE rather than GONE keeps the hidden views' layout space, so the view does not
        // resize when the message swaps in.
        textViewYes.visibility = View.INVISIBLE
        textViewNo.visibility = View.INVISIBLE
        textViewMessage.visibility = View.INVISIBLE
        textViewSuccessMessage.text = text
        textViewSuccessMessage.visibility = View.VISIBLE
    }

    /**
     * Each call replaces the listeners set by any earlier call.
     */
    fun setOnClickListeners(onPositiveButtonClick: () -> Unit, onNegativeButtonClick: () -> Unit) {
        textViewNo.setOnClickListener(NegativeClickListener(onNegativeButtonClick))
        textViewYes.setOnClickListener(PositiveClickListener(onPositiveButtonClick))
    }

    private class NegativeClickListener(private val callback: () -> Unit) : View.OnClickListener {
        override fun onClick(view: View) {
            callback()
        }
    }

    private class PositiveClickListener(private val callback: () -> Unit) : View.OnClickListener {
        override fun onClick(view: View) {
            callback()
        }
    }
}
