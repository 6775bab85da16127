package app.player

import kotlinx.coroutines.flow.StateFlow

/**
 * Implementers supply their pull-to-refresh level plus a refresh-allowed flag.
 */
interface PtrSource {
    val ptrLevel: StateFlow<Float>

    fun canBeRefreshed(): Boolean
}
