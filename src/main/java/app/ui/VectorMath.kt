/*
 * Float-array helpers used by the shake detector: Euclidean length, sum of elements and a dot
 * product.
 */
package app.ui

import kotlin.math.sqrt

object VectorMath {
    fun magnitude(array: FloatArray): Float {
        var total = 0f
        for (i in array.indices) {
            total += array[i] * array[i]
        }
        return sqrt(total)
    }

    fun sum(array: FloatArray): Float {
        var total = 0f
        for (i in array.indices) {
            total += array[i]
        }
        return total
    }

    /**
     * Reads only indices 0 to 2, so both arrays need at least three elements or this throws.
     */
    fun dot(first: FloatArray, second: FloatArray): Float {
        return first[0] * second[0] + first[1] * second[1] + first[2] * second[2]
    }
}
