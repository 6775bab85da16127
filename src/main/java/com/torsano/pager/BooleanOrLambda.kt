/*
 * Suspending operator that returns true when either flag is true.
 */
package com.torsano.pager

class BooleanOrLambda {
    suspend operator fun invoke(first: Boolean, second: Boolean): Boolean {
        return first || second
    }
}
