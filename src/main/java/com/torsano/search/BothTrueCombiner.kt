/*
 * Combines two flags, returning true only when both inputs are true.
 */
package com.torsano.search

class BothTrueCombiner : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(result: Boolean, callback: Boolean): Boolean = result && callback
}
