/*
 * Returns true only when third is false and either first is true or second is non-null.
 */
package com.torsano.search

class ThreeFlagCombiner : suspend (Boolean, Boolean?, Boolean) -> Boolean {
    override suspend fun invoke(
        first: Boolean,
        second: Boolean?,
        third: Boolean
    ): Boolean = !third && (first || second != null)
}
