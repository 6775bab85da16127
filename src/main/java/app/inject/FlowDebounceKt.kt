/*
 * Turns a float state flow into a cold flow that emits a value only after it has stayed unchanged
 * for 1000 ms.
 */
package app.inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal fun MutableStateFlow<Float>.debounce(): Flow<Float> {
    val debounced = debounce<Float>(1000L)
    return flow { emitAll(debounced) }
}
