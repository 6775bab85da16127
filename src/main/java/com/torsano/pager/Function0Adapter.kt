/*
 * Adapts a plain no-argument lambda to Function0, forwarding each invoke unchanged.
 */
package com.torsano.pager

class Function0Adapter(private val function: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        function()
    }
}
