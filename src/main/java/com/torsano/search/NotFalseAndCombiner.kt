/*
 * Returns true only when result is exactly false and filtered is true.
 */
package com.torsano.search

class NotFalseAndCombiner : suspend (Boolean?, Boolean) -> Boolean {
    override suspend fun invoke(result: Boolean?, filtered: Boolean): Boolean = result == false && filtered
}
