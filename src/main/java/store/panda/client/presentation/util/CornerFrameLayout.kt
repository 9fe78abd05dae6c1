/*
 * A FrameLayout that clips its children to a rectangle with rounded top corners and square bottom
 * corners, using the corners_radius dimension. The clip path is rebuilt in onSizeChanged and
 * applied in dispatchDraw, so it follows the current size.
 */
package store.panda.client.presentation.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import ru.pandao.client.R

class CornerFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {

    private val cornerRadius = resources.getDimensionPixelSize(R.dimen.corners_radius).toFloat()

    private var clipPath: Path? = null

    override fun dispatchDraw(canvas: Canvas) {
        // clipPath stays null until the first size change, and until then children draw unclipped.
        clipPath?.let(canvas::clipPath)
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        clipPath = Path().apply {
            val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // only the two top corners are rounded.
            addRoundRect(rect, floatArrayOf(
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    0f, 0f,
                    0f, 0f
            ), Path.Direction.CW)
        }
    }
}
