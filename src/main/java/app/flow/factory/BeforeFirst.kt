/*
 * Open state that keeps its opened reason and counts as opened only when smooth.
 */
package app.flow.factory

import com.torsano.domain.entities.OpenedReason

internal data class BeforeFirst(private val reason: OpenedReason, val smooth: Boolean) :
    OpenStateBase() {
    override fun isOpened(): Boolean = smooth

    override fun getOpenedReason(): OpenedReason = reason
}
