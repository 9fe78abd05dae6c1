/*
 * Extends a_2 and can convert between stored positions and real values through a ValueTransformer.
 * Start values given to a and c are converted with toPosition before reaching the base class. The
 * selected min and max values read back are converted with toValue. When no transformer is set, or
 * it returns null, values pass through unchanged. Either way, the getters return Float. A
 * transformer only affects calls made after setTransformer.
 */
package store.panda.client.presentation.views

import android.content.Context
import android.util.AttributeSet
import c.c.a.b.a_2

class PriceRangeSeekBar : a_2 {

    private var transformer: ValueTransformer<out Number>? = null

    constructor(context: Context) : super(context){
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle){
        init()
    }

    private fun init(){
        e(3)
    }

    /**
     * If toPosition maps the value 1000 to 50, the base class receives 50. A null result keeps
     * 1000.
     */
    override fun a(maxStartValue: Float): a_2 {
        var newMaxStartValue = maxStartValue
        if (transformer != null) {
            transformer!!.toPosition(maxStartValue)?.let { newMaxStartValue = it.toFloat() }
        }
        super.a(newMaxStartValue)
        return this
    }

    /**
     * Converts the base class's stored position back into a value with toValue, falling back to
     * the raw position when that returns null.
     */
    override fun getSelectedMaxValue(): Number = if (transformer != null) (transformer!!.toValue(super.getSelectedMaxValue().toFloat()) ?: super.getSelectedMaxValue()).toFloat() else super.getSelectedMaxValue().toFloat()

    override fun getSelectedMinValue(): Number = if (transformer != null) (transformer!!.toValue(super.getSelectedMinValue().toFloat()) ?: super.getSelectedMinValue()).toFloat() else super.getSelectedMinValue().toFloat()

    fun setTransformer(transformer: ValueTransformer<out Number>) {
        this.transformer = transformer
    }

    override fun c(minStartValue: Float): a_2 {
        var newMinStartValue = minStartValue
        if (transformer != null) {
            transformer!!.toPosition(minStartValue)?.let { newMinStartValue = it.toFloat() }
        }
        super.c(newMinStartValue)
        return this
    }

    /**
     * a and c use toPosition, and the two getters use toValue, so a start value reads back
     * unchanged only when the two functions invert each other.
     */
    interface ValueTransformer<out T : Number> {

        fun toValue(position: Float): T?

        fun toPosition(value: Float): T?

    }
}
