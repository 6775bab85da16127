/*
 * Holds a poll's chosen answer id as an observable state; EMPTY starts at null.
 */
package app.flow.factory

import kotlinx.coroutines.flow.MutableStateFlow

data class PollData(val answerId: MutableStateFlow<String?>) {
    companion object {
        @JvmField
        val EMPTY = PollData(MutableStateFlow(null))
    }
}
