package app.flow.factory

import com.torsano.domain.entities.OpenedReason

internal data class BeforeFirst(override val openedReason: OpenedReason, val smooth: Boolean) :
    OpenStateBase() {
    /**
     * Only the smooth flag decides isOpened; openedReason has no effect on it.
     */
    override val isOpened: Boolean
        get() = smooth
}
