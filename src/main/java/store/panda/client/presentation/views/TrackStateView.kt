/*
 * Draws a track marker for a CardPosition. Three filled circles share one centre, placed
 * horizontally in the middle and verticalOffset pixels below the top. Connector bars are added
 * above, below or both, depending on the position. setState stores the position and redraws.
 * Colours come from resources at construction, and the offset comes from the trackVerticalOffset
 * attribute. A single Paint is reused for every shape.
 */
package store.panda.client.presentation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import ru.pandao.client.R

/**
 * View that draws the track marker for a [CardPosition].
 */
class TrackStateView : View {

    private var state = CardPosition.SINGLE
    private val paint = Paint()
    private var verticalOffset: Int = 0
    private var primaryColor: Int = Color.BLACK
    private var darkColor: Int = Color.BLACK
    private var mediumColor: Int = Color.BLACK

    /**
     * With a null context the colours stay black.
     */
    constructor(context: Context?) : super(context) {
        initColors(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initColors(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initColors(context, attrs)
    }

    /**
     * Set state of this view.
     */
    fun setState(trackStateViewState: CardPosition) {
        state = trackStateViewState
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas != null) {
            drawTrack(canvas)
        }
    }


    private fun initColors(context: Context?, attrs: AttributeSet?) {
        if (context != null) {
            primaryColor = ContextCompat.getColor(context, R.color.alice_blue)
            darkColor = ContextCompat.getColor(context, R.color.alice_blue_dark)
            mediumColor = ContextCompat.getColor(context, R.color.alice_blue_medium)
        }
        if (attrs != null) {
            readAttributes(attrs)
        }
    }

    private fun drawTrack(canvas: Canvas) {
        val width = width
        val height = height
        val horizontalCenter = width / 2
        // For a width of 60: the centre is 30, the outer radius is 30, the white ring's radius is
        // 20, the inner dot's radius is 10, and the bars span x 25 to 35.
        val middleRadius = horizontalCenter / 3

        paint.style = Paint.Style.FILL

        paint.color = primaryColor
        // The outer circle's diameter equals the view width, and its top edge sits at
        // verticalOffset.
        canvas.drawCircle(horizontalCenter.toFloat(), (verticalOffset + horizontalCenter).toFloat(), horizontalCenter.toFloat(), paint)

        paint.color = Color.WHITE
        canvas.drawCircle(horizontalCenter.toFloat(), (verticalOffset + horizontalCenter).toFloat(), (middleRadius * 2).toFloat(), paint)

        // The inner dot uses the dark colour for TOP and SINGLE, and the medium colour for any
        // other position.
        paint.color = if (state != CardPosition.TOP && state != CardPosition.SINGLE) mediumColor else darkColor
        canvas.drawCircle(horizontalCenter.toFloat(), (verticalOffset + horizontalCenter).toFloat(), middleRadius.toFloat(), paint)

        paint.color = primaryColor

        if (state == CardPosition.SINGLE) return
        if (state != CardPosition.BOTTOM) {
            // The lower bar runs from the bottom of the outer circle (verticalOffset plus the
            // width) down to the view's height. It is drawn for every position except BOTTOM.
            canvas.drawRect((horizontalCenter - middleRadius / 2).toFloat(), (horizontalCenter * 2 + verticalOffset).toFloat(), (horizontalCenter + middleRadius / 2).toFloat(), height.toFloat(), paint)
        }
        if (state != CardPosition.TOP) {
            // The upper bar runs from the top of the view down to verticalOffset, so with a zero
            // offset it has no height. It is skipped for TOP.
            canvas.drawRect((horizontalCenter - middleRadius / 2).toFloat(), 0f, (horizontalCenter + middleRadius / 2).toFloat(), verticalOffset.toFloat(), paint)
        }
    }

    private fun readAttributes(attrs: AttributeSet) {
        // Read with no default style attribute or resource, so only the attribute set supplies the
        // offset. The offset is 0 when the attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TrackStateView, 0, 0)

        verticalOffset = typedArray.getDimensionPixelSize(R.styleable.TrackStateView_trackVerticalOffset, 0)
        typedArray.recycle()
    }
}
