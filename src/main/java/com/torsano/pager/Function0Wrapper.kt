/*
 * Wraps a no-argument lambda as Function0, calling it once per invoke.
 */
package com.torsano.pager

class Function0Wrapper(private val function: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        function()
    }
}
