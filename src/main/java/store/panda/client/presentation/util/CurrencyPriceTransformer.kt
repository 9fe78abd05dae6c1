/*
 * Adapts a LogarithmicScale built from min and max to the seek bar's ValueTransformer, truncating
 * both conversion results with toLong.
 */
package store.panda.client.presentation.util

import store.panda.client.presentation.views.PriceRangeSeekBar

class CurrencyPriceTransformer(min: Double, max: Double) : PriceRangeSeekBar.ValueTransformer<Long> {

    private val converter = LogarithmicScale(min, max)

    override fun toValue(value: Float): Long = converter.fromScaled(value).toLong()

    override fun toPosition(value: Float): Long = converter.toScaled(value).toLong()

}
