/*
 * Converts values between a scale that is linear at the low end and logarithmic above it, and the
 * real min..max range. When the range is narrower than 10000, both directions return the input
 * unchanged and unrounded.
 */
package store.panda.client.presentation.util

import kotlin.math.roundToLong

import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Linear range: [min, mid]
 * Logarithmic range: [mid, max]
 */
class LogarithmicScale(private val min: Double, private val max: Double) {

    /**
     * Values below mid map linearly onto the lower half of the range; the rest map onto the upper
     * half by a squared log ratio. With min 0 and max 10000, mid is 100, so 50 maps to 2500, 100
     * to 5000 and 10000 to 10000.
     */
    fun toScaled(value: Float): Number {
        val rangeSize = max - min
        if (rangeSize < 10000) return value

        val mid: Double = min + sqrt(rangeSize)
        val delimiter = (max + min) / 2
        val halfRange = rangeSize / 2

        val valueDouble = value.toDouble()
        val result = if (valueDouble < mid) {
            halfRange * ((valueDouble - min) / (mid - min)) + min
        } else {
            delimiter + halfRange * (log2(valueDouble - mid + 1) / log2(max - mid + 1)).pow(2)
        }

        return result.roundToLong()
    }

    /**
     * The inverse of toScaled, splitting at delimiter instead of mid. With min 0 and max 10000,
     * 2500 gives 50, and 10000 gives 99 + 9901 = 10000.
     */
    fun fromScaled(value: Float): Number {
        val rangeSize = max - min
        if (rangeSize < 10000) return value

        val mid = min + sqrt(rangeSize)
        val delimiter = (max + min) / 2
        val halfRange = rangeSize / 2

        val valueDouble = value.toDouble()
        val result = if (valueDouble < delimiter) {
            min + (mid - min) * ((valueDouble - min) / halfRange)
        } else {
            mid - 1 + (max - mid + 1).pow(sqrt((valueDouble - delimiter) / halfRange))
        }

        return result.roundToLong()
    }

    private fun log2(value: Double): Double {
        return log10(value) / log10(2.0)
    }
}
