/*
 * ConstraintLayout holding a button and a progress bar, inflated by inflateContent and then bound.
 * showLoading blanks the text, announces loading and shows the progress bar. showText restores the
 * text and hides the bar. Both call super.setEnabled, so they skip this class's alpha dimming and
 * set clickability directly. The overridden setEnabled also dims the button to half opacity and
 * makes it unclickable when disabled.
 */
package store.panda.client.presentation.views

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R

/**
 * Button that shows a progress bar instead of its text while loading.
 */
open class ProgressButton : ConstraintLayout {

    @BindView(R.id.buttonApply)
    lateinit var button: Button

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    /**
     * There is no constructor that takes only a context, so instances are created with an
     * attribute set (for example from XML).
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        inflateContent()
        ButterKnife.bind(this)
    }

    fun showLoading() {
        // This goes straight to the ConstraintLayout version: the layout is disabled while the
        // button keeps full opacity.
        super.setEnabled(false)
        button.text = ""
        button.contentDescription = context.getString(R.string.description_loading)
        progressBar.visibility = View.VISIBLE
        button.isClickable = false
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isClickable = enabled
        // A disabled button is drawn at 0.5 alpha. Enabling it again restores full opacity.
        button.alpha = if (enabled) 1f else 0.5f
    }

    fun setOnButtonClickListener(listener: View.OnClickListener?) {
        button.setOnClickListener(listener)
        // A null listener makes the button unclickable. For a non-null listener, the value read
        // back is the one left by Android's setOnClickListener, which marks the view clickable.
        button.isClickable = if (listener == null) {
            false
        } else {
            button.isClickable
        }
    }

    /**
     * Called from init before binding, so any replacement layout must contain buttonApply and
     * progressBar.
     */
    protected open fun inflateContent() {
        View.inflate(context, R.layout.view_loading_button, this)
    }

    fun showText(text: String) {
        super.setEnabled(true)
        button.text = text
        button.contentDescription = text
        // INVISIBLE keeps the bar's space in the layout, so the button does not shift between
        // states.
        progressBar.visibility = View.INVISIBLE
        button.isClickable = true
    }

}
