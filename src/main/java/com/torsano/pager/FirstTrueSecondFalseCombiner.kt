/*
 * combine() is true only when first is set and second is clear.
 */
package com.torsano.pager

class FirstTrueSecondFalseCombiner {
    var first: Boolean = false
    var second: Boolean = false

    fun combine(): Boolean {
        return first && !second
    }
}
