/*
 * Shows an order status text beside a circle that pulses. Each cycle, the circle grows from its
 * normal size to scaleRatio times that size, then fades out, and the set starts itself again. show
 * makes the frame visible and starts the pulse. hide and resetAnimation set ready back to true, so
 * the pulse stops at the end of the current cycle. The ready flag keeps animateBigCircle from
 * stacking sets. currentAnimator lets the end listener and the attach and detach hooks tell
 * whether a running set is still the current one.
 */
package store.panda.client.presentation.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import ru.pandao.client.R

/**
 * Order status view
 */
class OrderStatusView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        i: Int = 0
) : LinearLayout(context, attributeSet, i) {

    @BindView(R.id.textViewOrderStatus)
    lateinit var textViewOrderStatus: WrapTextView

    @BindView(R.id.bigCircle)
    lateinit var bigCircle: View

    @BindView(R.id.frameLayout)
    lateinit var frameLayout: FrameLayout

    private var ready = true
    private var currentAnimator: AnimatorSet? = null
    private val animationDuration: Long = 400
    /**
     * Ratio of the two circle dimensions, read once at construction; a 24 over 8 pair, for
     * instance, makes the circle grow to three times its size.
     */
    private val scaleRatio: Float

    init {
        scaleRatio = resources.getDimension(R.dimen.orders_circle_diameter) /
                resources.getDimension(R.dimen.orders_small_circle_diameter)
        // Inflation has to come before ButterKnife.bind, or the bound fields would have no views
        // to point at.
        inflate(context, R.layout.view_order_status, this)
        ButterKnife.bind(this)
    }

    fun show() {
        frameLayout.visibility = View.VISIBLE
        animateBigCircle()
    }

    fun resetAnimation() {
        ready = true
    }

    fun hide() {
        frameLayout.visibility = View.GONE
        ready = true
    }

    /**
     * Does nothing while a pulse is already running (ready false), so repeated show calls never
     * start parallel sets.
     */
    private fun animateBigCircle() {
        if (!ready) {
            return
        }
        ready = false
        val alpha = ObjectAnimator.ofFloat(bigCircle, "alpha", 1f, 0f)
        val scaleX = ObjectAnimator.ofFloat(bigCircle, "scaleX", 1f, scaleRatio)
        val scaleY = ObjectAnimator.ofFloat(bigCircle, "scaleY", 1f, scaleRatio)
        val animatorSet = AnimatorSet()
        animatorSet.duration = animationDuration
        animatorSet.interpolator = LinearInterpolator()
        // The two calls combine into one graph: scaleY runs with scaleX, and alpha starts after
        // scaleX. The duration is set on every child, so one cycle lasts about 800 ms: 400 ms of
        // growing, then 400 ms of fading.
        animatorSet.playSequentially(scaleX, alpha)
        animatorSet.playTogether(scaleX, scaleY)
        val self = this
        currentAnimator = animatorSet
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            // Restarts the set after every cycle until ready is set back to true or another set replaces it.
            override fun onAnimationEnd(animation: Animator) {
                // The identity check stops an old set from restarting once show has built a newer
                // one or detach has cleared the field.
                if (!self.ready && self.currentAnimator === animatorSet) {
                    animatorSet.start()
                }
            }
        })
        animatorSet.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // ready is false with no current set only after a detach cancelled a running pulse. ready
        // must be reset first, or animateBigCircle would return at once.
        if (!ready && currentAnimator == null) {
            ready = true
            animateBigCircle()
        }
    }

    override fun onDetachedFromWindow() {
        val running = currentAnimator
        // Clearing the field before cancel matters because cancel fires onAnimationEnd, and the
        // listener must then see a different set and not restart.
        currentAnimator = null
        running?.cancel()
        super.onDetachedFromWindow()
    }

    fun setText(text: String) {
        this.textViewOrderStatus.text = text
    }

    fun setTextColor(textColor: Int) {
        this.textViewOrderStatus.setTextColor(textColor)
    }

    fun setTextSize(textSize: Float) {
        this.textViewOrderStatus.setTextSize(textSize)
    }
}
