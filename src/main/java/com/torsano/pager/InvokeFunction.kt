/*
 * Runs the wrapped action and discards whatever it returns.
 */
package com.torsano.pager

class InvokeFunction(
    private val action: () -> Any?,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
