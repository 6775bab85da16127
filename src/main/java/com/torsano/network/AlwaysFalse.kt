/*
 * Stateless function object that returns false every time it is invoked.
 */
package com.torsano.network

internal object AlwaysFalse : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
