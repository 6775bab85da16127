/*
 * Holds two mutable flags; combine() is true only when both are set.
 */
package com.torsano.pager

class BothTrueCombiner {
    var first: Boolean = false
    var second: Boolean = false

    fun combine(): Boolean {
        return first && second
    }
}
