/*
 * Uses the same LogarithmicScale mapping as CurrencyPriceTransformer but returns Float, so results
 * are not truncated to whole numbers.
 */
package store.panda.client.presentation.util

import store.panda.client.presentation.views.PriceRangeSeekBar

class PlainPriceTransformer(min: Double, max: Double) : PriceRangeSeekBar.ValueTransformer<Float> {

    private val converter = LogarithmicScale(min, max)

    override fun toValue(value: Float): Float = converter.fromScaled(value).toFloat()

    override fun toPosition(value: Float): Float = converter.toScaled(value).toFloat()

}
