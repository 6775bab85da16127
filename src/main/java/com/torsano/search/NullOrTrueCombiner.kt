/*
 * Returns true when result is null; otherwise returns filtered.
 */
package com.torsano.search

class NullOrTrueCombiner : suspend (Boolean?, Boolean) -> Boolean {
    override suspend fun invoke(result: Boolean?, filtered: Boolean): Boolean = result == null || filtered
}
